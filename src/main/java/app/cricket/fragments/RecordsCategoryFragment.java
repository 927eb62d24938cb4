/*
 * Shows one list of record categories fetched as JSON and opens the detail screen for the tapped
 * one. newInstance puts the feed url and the state into the fragment arguments, and onCreateView
 * reads both back. It starts a Volley GET on the url and fills three parallel lists (names, urls,
 * statuses) from the reply. A tap at position n sends entry n of each list plus the state to
 * RecordsDetailsActivity, so the three lists must stay the same length and order. Network failures
 * go to PageErrorListener, which is handed the progress bar and error text.
 */
package app.cricket.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.elledex.onecricket.View.RecordsDetailsActivity;
import com.elledex.onecricket.utils.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One records tab: loads the "categories" of its .json file and opens RecordsDetailsActivity for
 * the tapped one.
 */
public class RecordsCategoryFragment extends Fragment {

    public ListView categoryList;
    public ProgressBar progressBar;
    public TextView errorText;
    /**
     * Parallel lists: index i of each list describes the same category, and the click handler
     * indexes all three with one position.
     */
    public ArrayList<String> names, urls, statuses;
    public RequestQueue requestQueue;

    // state is "Batting" or "Bowling".
    public static RecordsCategoryFragment newInstance(String jsonUrl, String state) {
        RecordsCategoryFragment fragment = new RecordsCategoryFragment();
        // Values travel in the arguments Bundle rather than in fields because the framework
        // restores arguments when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("url", jsonUrl);
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_records_category, container, false);
        categoryList = rootView.findViewById(R.id.lvCategories);
        progressBar = rootView.findViewById(R.id.progressBar);
        errorText = rootView.findViewById(R.id.errorMy);
        // The lists are created anew on each view creation, so a recreated view starts empty
        // instead of appending to old rows.
        names = new ArrayList<>();
        urls = new ArrayList<>();
        statuses = new ArrayList<>();
        // The bar stays visible until the reply listener hides it.
        progressBar.setVisibility(View.VISIBLE);

        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), RecordsDetailsActivity.class);
                // Tapping the third row, for example, sends urls.get(2), statuses.get(2) and
                // names.get(2).
                intent.putExtra("url", urls.get(position));
                intent.putExtra("status", statuses.get(position));
                intent.putExtra("category", names.get(position));
                intent.putExtra("state", getArguments().getString("state"));
                startActivity(intent);
            }
        });

        requestQueue = NetworkHelper.newRequestQueue(getContext());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                getArguments().getString("url"),
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "categories" array, or a row missing any of its three
                            // keys, throws JSONException. The loop then stops before setAdapter,
                            // although rows added earlier stay in the lists.
                            JSONArray rows = response.getJSONArray("categories");
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                names.add(row.getString("name"));
                                urls.add(row.getString("url"));
                                statuses.add(row.getString("status"));
                            }
                            // The adapter wraps the names list itself and shows each name as one
                            // line of the stock single-line layout.
                            categoryList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            errorText.setVisibility(View.VISIBLE);
                        }
                        // Reached after both a successful parse and a parse failure, so the bar
                        // never stays up once a reply has arrived.
                        progressBar.setVisibility(View.GONE);
                    }
                },
                new PageErrorListener(progressBar, errorText));
        // The request runs asynchronously, and Volley delivers the reply listener on the main
        // thread.
        requestQueue.add(request);
        return rootView;
    }
}
