/*
 * Fetches one player's profile with a single Volley POST when its view is created and shows it as
 * plain text lines in a ListView. The request body holds the key and the url extra read from the
 * host activity's intent, so the fragment only works inside an activity started with that extra.
 * On success each row becomes a line and an ArrayAdapter is attached; request errors go to
 * PageErrorListener, which shares the same progress bar and error text.
 */
package app.cricket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;

import java.util.ArrayList;

import app.config.AppUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the player's "url" (the host activity's extra) with the key and lists the "profile"
 * rows as "title: value" lines.
 */
public class PlayerProfileFragment extends Fragment {

    public ListView profileList;
    public ProgressBar progressBar;
    public TextView errorText;
    public ArrayList<String> lines;
    public RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player_profile, container, false);
        profileList = rootView.findViewById(R.id.lvProfile);
        progressBar = rootView.findViewById(R.id.progressBar);
        errorText = rootView.findViewById(R.id.errorMy);
        lines = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);

        // put declares JSONException, so the catch is required; a failure here is only logged, and
        // the request is still sent with whatever the body holds.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", AppUrls.messagingSenderId);
            jsonObject.put("url", getActivity().getIntent().getStringExtra("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new queue is created on each onCreateView, so recreating the view sends the request
        // again.
        requestQueue = NetworkHelper.newRequestQueue(getContext());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                AppUrls.playerProfileUrl,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray rows = response.getJSONArray("profile");
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                // Example: a row {"title":"Born","value":"1988"} becomes the line
                                // "Born: 1988". A missing key throws and jumps to the catch.
                                lines.add(row.getString("title") + ": " + row.getString("value"));
                            }
                            profileList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, lines));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Lines added before the bad row stay in the list, but no adapter is
                            // set, so none of them are shown.
                            errorText.setVisibility(View.VISIBLE);
                        }
                        // Placed outside the try so the spinner is hidden on both success and
                        // parse failure.
                        progressBar.setVisibility(View.GONE);
                    }
                },
                new PageErrorListener(progressBar, errorText));
        requestQueue.add(request);
        return rootView;
    }
}
