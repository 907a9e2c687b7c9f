package module.common.endpoint;

/**
 * The response keys and statuses under another name: its members are those of
 * endpoint.ApiResponse.
 */
public interface ResponseField extends module.common.endpoint.ApiResponse {
}
