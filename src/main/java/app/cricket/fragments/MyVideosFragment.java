/*
 * Lists live matches. When online and CaptureDetector reports no SSL capture, it builds a
 * RecyclerView over matchList and posts the API key and stored registration key to the
 * live-matches endpoint. LiveMatchesListener fills the list and LiveMatchesErrorListener handles
 * failure. Taps go through MatchClickListener, which either shows an interstitial or calls
 * openQualityActivity directly. In the offline and capture cases, a blocking alert finishes the
 * host activity instead.
 */
package app.cricket.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elledex.onecricket.R;
import com.elledex.onecricket.View.QualityActivity;
import com.elledex.onecricket.utils.NetworkHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.LiveMatchAdapter;
import app.config.AppUrls;
import app.config.CaptureDetector;
import app.model.KeyValueItem;

public class MyVideosFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    public LiveMatchAdapter adapter;
    /**
     * Created only on the online, no-capture path; LiveMatchesListener appends parsed rows to it.
     */
    public List<KeyValueItem> matchList;


    public String regKey;


    public RequestQueue volleyQueue;

    public SharedPreferences prefs;

    /**
     * Read by MatchClickListener and VideoAdCallback. An adsControl other than off enables ads,
     * and both fields default to the text null when unset.
     */
    public String adsControl;
    public String interstitialKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate( R.layout.fragment_myvd, container, false);
        prefs = getActivity().getSharedPreferences("CRICKET-EXTRA",
                Context.MODE_PRIVATE);

        volleyQueue = NetworkHelper.newRequestQueue(getContext());

        interstitialKey = prefs.getString("interstitial", "null");
        adsControl = prefs.getString("adsControl", "null");

        if (NetworkHelper.isOnline(getContext())) {
            if (!CaptureDetector.isSslCaptureDetected()) {

                // recyclerView, progressBar, adapter and matchList are set only on this path. It
                // is also the only path that sends the request, so the response listeners find
                // them set.
                matchList = new ArrayList<>();
                recyclerView = rootView.findViewById(R.id.myvtRecyclerView);
                progressBar = rootView.findViewById(R.id.progressBar);

                adapter = new LiveMatchAdapter(getContext(), matchList,
                        new MatchClickListener(this));
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);


                regKey = prefs.getString("crkReg", "null");

                // A missing crkReg entry yields the text null, which passes this test and is sent;
                // only a stored empty string skips the request.
                if (!regKey.equals("")) {

                    progressBar.setVisibility(View.VISIBLE);

                    matchList.clear();

                    JSONObject jsonBody = new JSONObject();
                    try {
                        jsonBody.put("api_key", AppUrls.appKey);
                        jsonBody.put("company_reg_key", regKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // POSTs the JSON body; Volley delivers the reply or the error to the listeners
                    // on the main thread.
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                            AppUrls.liveMatchesApiUrl, jsonBody,
                            new LiveMatchesListener(this),
                            new LiveMatchesErrorListener(this));

                    volleyQueue.add(jsonObjectRequest);
                }
            } else {
                showAlert("Please!","Stop SSL Packet Capturing!");
            }
        } else {
            showAlert("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        }




        return rootView;
    }

    /**
     * Used both for direct taps and after an interstitial closes.
     */
    public void openQualityActivity(String url)
    {
        Intent intent = new Intent(getContext(), QualityActivity.class);
        intent.putExtra("vdoUrl", url);
        startActivity(intent);
    }

    public final void showAlert(String title, String body)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(title);
        dialog.setMessage(body);
        // Not cancelable, so OK is the only exit, and it finishes the host activity.
        dialog.setCancelable(false);

        dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        dialog.show();
    }


}
