/*
 * Shows one ranking page. newInstance stores its url in the arguments, and onCreateView checks
 * connectivity and proxy settings, then posts the key to that url and fills a RecyclerView with
 * Ranking rows. A failed check shows a blocking dialog and returns the bare layout without looking
 * up views or sending anything, so the fields stay null on that path. On a reply the rows are
 * added to the list the adapter already holds, and only then is the adapter attached, so it reads
 * the complete list when first bound.
 */
package app.cricket.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;

import java.util.ArrayList;

import app.adapter.RankingAdapter;
import app.config.AppUrls;
import app.config.CaptureDetector;
import app.model.ranking.Ranking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ranking tab: posts the key to its url and lists the "rankings" rows.
 */
public class RankingListFragment extends Fragment {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView errorText;
    public ArrayList<Ranking> rankings;
    public RankingAdapter rankingAdapter;
    public RequestQueue requestQueue;

    /**
     * Use this rather than the constructor, because onCreateView reads the url from the arguments
     * and a fragment without arguments cannot supply it.
     */
    public static RankingListFragment newInstance(String url) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ranking_list, container, false);

        // The offline check runs first, so with no network the proxy dialog is never shown.
        if (!NetworkHelper.isOnline(getContext())) {
            showErrorDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
            return rootView;
        }
        // A proxy host set in the system properties counts as capture here, and the page stops
        // before any request is built.
        if (CaptureDetector.isSslCaptureDetected()) {
            showErrorDialog("Please!", "Stop SSL Packet Capturing!");
            return rootView;
        }

        recyclerView = rootView.findViewById(R.id.rvRanking);
        progressBar = rootView.findViewById(R.id.progressBar);
        errorText = rootView.findViewById(R.id.errorMy);

        // The adapter is made over the still-empty list and shares it, so the loop in onResponse
        // fills exactly what it will display.
        rankings = new ArrayList<>();
        rankingAdapter = new RankingAdapter(rankings);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progressBar.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries only the key, so which ranking comes back depends solely on the url
            // from the arguments.
            jsonObject.put("key", AppUrls.messagingSenderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestQueue = NetworkHelper.newRequestQueue(getContext());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                getArguments().getString("url"),
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray rows = response.getJSONArray("rankings");
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                rankings.add(new Ranking(row.getString("rank"), row.getString("name"), row.getString("rating")));
                            }
                            // Attaching after the loop means the first layout sees every row
                            // without a notify call.
                            recyclerView.setAdapter(rankingAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows parsed before the failure stay in the list, but the adapter is
                            // never attached, so the page shows the error text alone.
                            errorText.setVisibility(View.VISIBLE);
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                },
                new PageErrorListener(progressBar, errorText));
        requestQueue.add(request);
        return rootView;
    }

    // OK finishes the host activity, as every other dialog's OK does.
    public final void showErrorDialog(String title, String message) {
        // The builder uses the fragment's context, so this must run while the fragment is
        // attached.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Not cancelable, so back or an outside tap cannot dismiss it, and OK is the only way out.
        dialog.setCancelable(false);
        dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getActivity().finish();
            }
        });
        dialog.show();
    }
}
