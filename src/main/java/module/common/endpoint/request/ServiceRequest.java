/*
 * Holds the parts of one outgoing call (a URL, an integer code, an endpoint constant, a parameter
 * map keyed by ValueProvider and an extra string) as a serializable bean that can be cleared for
 * reuse.
 */
package module.common.endpoint.request;

import java.io.Serializable;
import java.util.Map;

import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;

public class ServiceRequest implements Serializable {

    private String url;
    private int code;
    private WebEndpoint endpoint;
    private Map<ValueProvider, String> params;
    private String extra;

    public String getUrl() {
        return url;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public void setParams(Map<ValueProvider, String> params) {
        this.params = params;
    }


    public void setEndpoint(WebEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    /**
     * Clears the map before dropping it, and because setParams keeps the caller's map reference,
     * the caller's map is emptied too; code keeps its value.
     */
    public void reset() {
        extra = null;
        endpoint = null;
        url = null;
        if (params != null) {
            params.clear();
        }
        params = null;
    }



    @Override
    public String toString() {
        // Only the URL is shown; a url of login.php gives [URL : login.php].
        StringBuilder request = new StringBuilder();
        request.append("[URL : " + url + "]");
        return request.toString();
    }


}
