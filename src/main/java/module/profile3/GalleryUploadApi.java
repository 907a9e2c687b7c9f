/*
 * Sends a gallery request and turns the reply into an ApiResponse carrying the status and any
 * server message. When an image path was given, fetchResult uploads the photo with the request;
 * otherwise it makes a plain data fetch. sendRequest builds the request against the gallery
 * endpoint, and parseObject runs it through fetchResult.
 */
package module.profile3;

import android.util.Log;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

public class GalleryUploadApi extends BaseWebService implements WebServiceApi {
	
	/**
	 * A null or empty path selects a plain fetch instead of an upload.
	 */
	String imagePath;
	
	public GalleryUploadApi(String imagePath) {
		this.imagePath = imagePath;
	}
	
	/**
	 * Each constant's name is the exact parameter key, so renaming one changes what the server
	 * receives.
	 */
	public enum GalleryUploadField implements ValueProvider{
		
		userid,
		image_no,
		type,
		video_data,
		file_id,
		mode;
		
		@Override
		public String getValue() {
            return this.name();
        }
    }

	public ApiResponse fetchResult(ServiceRequest request) {
		ApiResponse result = new ApiResponse();
		ServiceRequest serviceRequest;
		if(imagePath != null && imagePath.length() > 0) {
			Log.d("My Image", imagePath);
			serviceRequest = uploadPhoto(request, imagePath);
		} else {
			serviceRequest = fetchData(request);
		}
        
        applyResult(serviceRequest, result);
		
        try {
        	// A missing responseData object or message key throws here; the catch leaves
        	// result.message unset and keeps the status from applyResult.
        	JSONObject jobj = new JSONObject(serviceRequest.getExtra());
			jobj = jobj.getJSONObject(ResponseField.ResponseKey.responseData.name());
			String message = jobj.getString("message");
			if(message != null && message.length() > 0) {
				result.message = jobj.getString("message");
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			// Resetting in finally runs whether or not the reply parsed.
			serviceRequest.reset();
		}
		
		return result;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.GALLERY);
        request.setUrl(buildUrl(WebEndpoint.GALLERY, params));
        return request;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return fetchResult(request);
	}
}
