/*
 * Fills PtbViewActivity from one points reply, choosing the layout by the reply's shape. If the
 * reply has "points", each entry becomes a Ranking in pointItems, shown through a PointAdapter
 * that carries this listener's url. Otherwise the "group" array becomes PointItem rows in
 * groupItems under a PointTableAdapter. Either way the progress bar is hidden first, and a
 * JSONException from a missing key stops parsing and shows a toast instead of revealing a layout.
 */
package com.elledex.onecricket.callback;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.elledex.onecricket.View.PtbViewActivity;
import com.elledex.onecricket.adapter.points.PointAdapter;
import com.elledex.onecricket.adapter.points.PointTableAdapter;
import com.elledex.onecricket.model.ranking.PointItem;

import app.model.ranking.Ranking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply with a "points" array lists the page's tables (detailsLayout, each row opens its
 * table); otherwise its "group" array is the page's one standings table (groupLayout).
 */
public class PtbResponseListener implements Response.Listener<JSONObject> {

    public final PtbViewActivity activity;
    public final String url;

    public PtbResponseListener(PtbViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The bar is hidden first, so a parse failure still removes it.
        activity.progressBar.setVisibility(View.GONE);
        try {
            // For example, {"points":[...]} takes this branch and {"group":[...]} the other. A
            // reply with both takes this branch. A reply with neither throws at
            // getJSONArray("group") and gets the toast.
            if (response.has("points")) {
                JSONArray points = response.getJSONArray("points");
                for (int i = 0; i < points.length(); i++) {
                    JSONObject object = points.getJSONObject(i);
                    // The arguments go in the order id, name, teams; PointAdapter later sends the
                    // first as the "id" extra and shows the last.
                    activity.pointItems.add(new Ranking(object.getString("id"), object.getString("name"), object.getString("teams")));
                }
                // The url passed here is the one every row's tap sends on, so the detail screen
                // refetches the same page and picks the table by id.
                activity.pointAdapter = new PointAdapter(activity.pointItems, activity, url);
                activity.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.detailsRecyclerView.setAdapter(activity.pointAdapter);
                activity.detailsLayout.setVisibility(View.VISIBLE);
            } else {
                JSONArray group = response.getJSONArray("group");
                for (int i = 0; i < group.length(); i++) {
                    JSONObject object = group.getJSONObject(i);
                    activity.groupItems.add(new PointItem(object.getString("team"), object.getString("p"),
                            object.getString("w"), object.getString("l"), object.getString("pts"), object.getString("nrr")));
                }
                // Adapter, layout manager and visibility are set only after every row parsed, so a
                // failure mid-loop reveals nothing.
                activity.groupAdapter = new PointTableAdapter(activity.groupItems, activity);
                activity.groupRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.groupRecyclerView.setAdapter(activity.groupAdapter);
                activity.groupLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Points table not available.", Toast.LENGTH_LONG).show();
        }
    }
}
