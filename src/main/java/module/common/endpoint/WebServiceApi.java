/*
 * Contract for endpoints: send a parameter map as a ServiceRequest, then parse that request's
 * result into one model or a list of models.
 */
package module.common.endpoint;

import java.util.List;
import java.util.Map;

import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

public interface WebServiceApi {

	ServiceRequest sendRequest(Map<ValueProvider, String> params);

	<T extends ResettableModel> List<T> parseList(ServiceRequest result);

	<T extends ResettableModel> T parseObject(ServiceRequest in);

}
