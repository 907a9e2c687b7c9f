package module.common.endpoint;

/**
 * The response keys and statuses of ApiResponse under another name; the keys are also reached
 * directly and through Envelope.
 */
public interface ResponseKey extends ApiResponse {

	ApiResponse.ResponseKey responseData = ApiResponse.ResponseKey.responseData,
			responseData1 = ApiResponse.ResponseKey.responseData1;

	interface Envelope {
		ApiResponse.ResponseKey responseData = ApiResponse.ResponseKey.responseData;
	}
}
