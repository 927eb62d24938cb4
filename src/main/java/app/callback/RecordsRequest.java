package app.callback;

import com.elledex.onecricket.View.RecordsDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecordsRequest extends b.b.b.x.g_2 {

    /**
     * The activity argument is accepted but not stored.
     */
    public RecordsRequest(RecordsDetailsActivity recordsDetailsActivity, int method, String battingRecordsJsonUrl, JSONObject o, b.b.b.q.b_2 jsonObjectResponseListener, b.b.b.q.a errorListener) {
        super(method, battingRecordsJsonUrl, o, jsonObjectResponseListener, errorListener);
    }

    @Override
    public String g() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> k() {
        return new HashMap<>();
    }
}
