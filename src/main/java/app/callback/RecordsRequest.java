/*
 * JSON object request for the records screen that reports a JSON body content type and sends an
 * empty header map in place of Volley's default headers.
 */
package app.callback;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elledex.onecricket.View.RecordsDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecordsRequest extends JsonObjectRequest {

    /**
     * The activity argument is neither stored nor forwarded.
     */
    public RecordsRequest(RecordsDetailsActivity recordsDetailsActivity, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> jsonObjectResponseListener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, jsonObjectResponseListener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new empty map on each call, so the request carries no extra headers.
        return new HashMap<>();
    }
}
