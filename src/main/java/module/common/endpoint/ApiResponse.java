/*
 * Declares two nested enums whose lowercase constant names give response status and key strings.
 */
package module.common.endpoint;

public interface ApiResponse {

    enum ResponseStatus {
        success, failed
    }

    enum ResponseKey {
        results, responseData, responseData1, result, error,data,message
    }
}
