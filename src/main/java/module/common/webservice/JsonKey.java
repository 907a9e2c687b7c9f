package module.common.webservice;

/**
 * The response keys and statuses under another name: its members are those of
 * endpoint.ApiResponse.
 */
public interface JsonKey extends module.common.endpoint.ApiResponse {
}
