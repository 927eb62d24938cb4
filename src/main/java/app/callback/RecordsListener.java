package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.elledex.onecricket.View.RecordsDetailsActivity;

import app.adapter.RecordsAdapter;
import app.model.RecordItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds RecordItems from the "records" array, for batting and bowling alike: each row gives the
 * name and the four stats in the order of the screen's column labels.
 */
public class RecordsListener implements Response.Listener<JSONObject> {
    public final RecordsDetailsActivity owner;

    // The status is accepted but not stored; the labels it picks are set by the activity.
    public RecordsListener(RecordsDetailsActivity owner, String status) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray rows = response.getJSONArray("records");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                owner.items.add(new RecordItem(row.getString("name"), row.getString("s1"),
                        row.getString("s2"), row.getString("s3"), row.getString("s4")));
            }
            owner.recordAdapter = new RecordsAdapter(owner.items, owner);
            owner.recyclerView.setAdapter(owner.recordAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            owner.errorText.setVisibility(View.VISIBLE);
        }
        owner.progressBar.setVisibility(View.GONE);
    }
}
