/*
 * Fills PointTwoDtlsActivity from a successful reply. It hides the progress bar, appends one
 * PointItem per object of the reply's "group" array to the activity's pointList, then sets a
 * PointTableAdapter over that list in detailsRecyclerView and reveals detailsLayout. A missing
 * array or key lands in the catch, which shows a toast and leaves detailsLayout as it was.
 */
package com.elledex.onecricket.callback;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.elledex.onecricket.View.PointTwoDtlsActivity;
import com.elledex.onecricket.adapter.points.PointTableAdapter;
import com.elledex.onecricket.model.ranking.PointItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the single table's "group" array of standings rows.
 */
public class PointTwoDtlsListener implements Response.Listener<JSONObject> {

    public final PointTwoDtlsActivity activity;

    public PointTwoDtlsListener(PointTwoDtlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The bar is hidden before parsing, so it also disappears when parsing fails.
        activity.progressBar.setVisibility(View.GONE);
        try {
            JSONArray group = response.getJSONArray("group");
            for (int i = 0; i < group.length(); i++) {
                JSONObject object = group.getJSONObject(i);
                // The keys p, w, l, pts and nrr fill played, won, lost, points and net run rate,
                // in constructor order.
                activity.pointList.add(new PointItem(object.getString("team"), object.getString("p"),
                        object.getString("w"), object.getString("l"), object.getString("pts"), object.getString("nrr")));
            }
            // The adapter is built only after the whole loop succeeds, so a parse failure never
            // installs it.
            activity.pointAdapter = new PointTableAdapter(activity.pointList, activity);
            activity.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.detailsRecyclerView.setAdapter(activity.pointAdapter);
            activity.detailsLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Points table not available.", Toast.LENGTH_LONG).show();
        }
    }
}
