/*
 * Runs the cricket news list screen, provided the device is online and the capture check returns
 * false. It puts a NewsAdapter over an empty list and a vertical RecyclerView, shows the progress
 * bar, and POSTs a JSON body to AppUrls.newsUrl through Volley. CricketNewsResponseListener and
 * CricketNewsErrorListener each receive this activity and handle the reply. A fixed-size banner ad
 * is added only when the stored adsControl preference is present and not "off". If either check
 * fails, the screen shows a dialog that cannot be dismissed and whose OK button finishes the
 * activity.
 */
package com.elledex.onecricket.View;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import app.adapters.NewsAdapter;
import app.model.NewsItem;
import app.config.AppUrls;
import app.config.CaptureDetector;
import app.callback.CricketNewsResponseListener;
import app.callback.CricketNewsErrorListener;
import com.google.android.gms.ads.AdView;

import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CricketNewsActivity extends AppCompatActivity {

    public RequestQueue requestQueue;
    /**
     * List backing the adapter, created empty in onCreate. It stays null when either check fails,
     * because it is only assigned inside the success branch.
     */
    public ArrayList<NewsItem> newsList;
    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    public SharedPreferences prefs;
    // ads
    public LinearLayout bannerContainer;
    public AdView adView;
    public String bannerId, adsControl;
    public ProgressBar progressBar;
    public TextView errorView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_news);

        // The queue is created before the checks, so it exists even when the dialog path is taken.
        requestQueue = NetworkHelper.newRequestQueue(this);

        // Connectivity is checked first, so the capture check only runs when the device is online.
        if (NetworkHelper.isOnline(CricketNewsActivity.this)) {
            if (!CaptureDetector.isSslCaptureDetected()) {
                recyclerView = findViewById(R.id.rvNews);
                progressBar = findViewById(R.id.progressBar);
                errorView = findViewById(R.id.errorMy);

                newsList = new ArrayList<>();
                // The adapter holds this same list instance, so anything added to newsList is what
                // the adapter works over.
                adapter = new NewsAdapter(CricketNewsActivity.this, newsList);
                recyclerView.setLayoutManager(new LinearLayoutManager(CricketNewsActivity.this, RecyclerView.VERTICAL, false));

                progressBar.setVisibility(View.VISIBLE);
                JSONObject jsonBody = new JSONObject();

                try {
                    // If put throws, the exception is only printed and the request below still
                    // goes out with whatever the body holds.
                    jsonBody.put("key", AppUrls.messagingSenderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // POST request
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrls.newsUrl, jsonBody, new CricketNewsResponseListener(this), new CricketNewsErrorListener(this));
                // Volley runs the request asynchronously, so onCreate returns before either
                // listener is called with the reply.
                requestQueue.add(jsonObjectRequest);

                // ads works
                prefs = getSharedPreferences("CRICKET-EXTRA", MODE_PRIVATE);
                // A missing key yields the literal string "null", not a null reference, so the
                // equals calls below cannot throw.
                adsControl = prefs.getString("adsControl", "null");
                bannerId = prefs.getString("banner", "null");

                // For example, a missing key ("null") or "off" skips the ad, while any other value
                // such as "on" adds one. The unit id is whatever the banner key held, which may
                // itself be "null".
                if (!adsControl.equals("null") && !adsControl.equals("off")) {
                    bannerContainer = findViewById(R.id.bannerAdsContainer);
                    adView = new AdView(this);

                    adView.setAdUnitId(bannerId);
                    bannerContainer.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // A fixed banner size is used here, whereas the records, details and score
                    // screens compute an adaptive size from the screen width.
                    adView.setAdSize(AdSize.BANNER);
                    adView.loadAd(adRequest);
                }
                // ads ends
            } else {
                showDialog("Please!", "Stop SSL Packet Capturing!");
            }
        } else {
            showDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        }
    }

    /**
     * Takes a View so it can serve as a layout onClick handler; it simply delegates to back
     * navigation.
     */
    public void backBtn(View view) {
        onBackPressed();
    }

    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so OK is
     * the only way out and it always finishes the activity.
     */
    public final void showDialog(String msg, String msg1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CricketNewsActivity.this);
        builder.setTitle(msg);
        builder.setMessage(msg1);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }
}
