/*
 * Fetches the news feed and turns it into FuelItem objects ordered by their numeric keys.
 * sendRequest stores the parameter map and the feed URL on the request. parseList passes the
 * request through fetchData and applyResult, and returns an empty list on a failed status.
 * Otherwise it maps each entry of responseData through parseNewsItem. NewsListField supplies the
 * JSON key names that parseNewsItem reads.
 */
package module.news;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.wall.FuelItem;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListProcessor extends BaseWebService implements WebServiceApi
{
	public enum NewsListField implements ApiResponse 
	{
		
		id,
		title,
		image,
		views,
		image_width,
		image_height;
	}
	
	@Override
	public List<FuelItem> parseList( ServiceRequest pRequest )
	{
		// The integer keys set the feed order: "1", "2", "11" stay in that order, whereas string
		// order would put "11" before "2".
		SortedMap<Integer,FuelItem> newsMap=new TreeMap<Integer, FuelItem>();
		// Only carries the status from applyResult; it is never returned in the list.
		FuelItem oResult = new FuelItem();
		ServiceRequest request = fetchData(pRequest);
		applyResult(request, oResult);
		
		if(oResult.status == ResponseStatus.failed )
		{
			return new  LinkedList <FuelItem>( newsMap.values( ) );	
		}
		
		try 
		{
			  JSONObject jresponseObject = new JSONObject (request.getExtra()).getJSONObject(ResponseKey.responseData.name()); 
			  Iterator<String> jObjectKeys = jresponseObject.keys();
			 
			  while (jObjectKeys.hasNext( )) 
			  {
				  String sKey = jObjectKeys.next( );
				  FuelItem item = parseNewsItem( jresponseObject.getJSONObject(sKey) );
				  // A non-integer key such as "meta" makes parseInt throw. The catch keeps the
				  // items already mapped, so the list is cut short rather than lost.
				  newsMap.put( Integer.parseInt( sKey ), item );
			  }
			   
		} catch( Exception ex )
		{
			ex.printStackTrace();
		}
		finally
		{
			request.reset( );
		}
		return new  LinkedList <FuelItem>( newsMap.values( ) );		
	}
	
	@Override
	public  <T extends ResettableModel> T parseObject( ServiceRequest request )
	{
		return null;
	}
	
	@Override
	public ServiceRequest sendRequest( 
			Map< ValueProvider, String > params )
	{
		ServiceRequest request = new ServiceRequest( );
		request.setEndpoint( WebEndpoint.FUEL_NEWS );
		request.setParams(params);
		request.setUrl( buildUrl( WebEndpoint.FUEL_NEWS, params ) );
		return request;
	}
	
	 /**
	  * Reads the six NewsListField keys by constant name, so renaming a constant changes which
	  * JSON key is read. The image key fills imageUrl, and views, width and height are all kept as
	  * strings.
	  */
	 public  FuelItem parseNewsItem( JSONObject jObject )throws JSONException {
		 
		 FuelItem newsItem = new FuelItem();
		  
		 
		 newsItem.newsId = optString ( NewsListField.id.name( ),  jObject );  
		 newsItem.title = optString ( NewsListField.title.name( ),  jObject );
		 newsItem.imageUrl = optString ( NewsListField.image.name( ),  jObject );
		 newsItem.views = optString ( NewsListField.views.name( ),  jObject );
		 newsItem.imageHeight = optString ( NewsListField.image_height.name( ),  jObject );
		 newsItem.imageWidth = optString ( NewsListField.image_width.name( ),  jObject );
         
		 return newsItem;
  }
	
}
