/*
 * Shows one records list for a batting or bowling category, with column headings and an optional
 * banner ad. onCreate first stops with a dialog that finishes the activity when the device is
 * offline or SSL capture is reported. Otherwise it reads url, status, category and state from the
 * intent extras, sets up a vertical list, and posts a JSON body to either the batting or the
 * bowling records endpoint. The reply goes to a RecordsListener built with this activity and
 * status, and failures go to a RecordsErrorListener; both can reach the public fields such as
 * items, progressBar and errorText. Column headings are picked from state and status while the
 * request is in flight, and the banner is added only when stored preferences allow it.
 */
package com.elledex.onecricket.View;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecordsAdapter;
import app.callback.RecordsErrorListener;
import app.callback.RecordsListener;
import app.callback.RecordsRequest;
import app.config.AppUrls;
import app.config.CaptureDetector;
import app.model.RecordItem;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.elledex.onecricket.R;

import androidx.appcompat.app.AppCompatActivity;
import com.elledex.onecricket.utils.NetworkHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public, so the listener objects that are handed this activity can read and change
 * them.
 */
public class RecordsDetailsActivity extends AppCompatActivity {

    public TextView errorText;
    public ProgressBar progressBar;
    public RequestQueue requestQueue;
    /**
     * url is a path appended to a fixed host prefix, status selects the record type and the
     * headings, state is compared with "Batting" to choose the endpoint, and category is shown as
     * the title.
     */
    public String url, status, category, state;
    public List<RecordItem> items;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public RecordsAdapter recordAdapter;
    public TextView categoryNameView;
    public TextView statLabel1, statLabel2, statLabel3, statLabel4;
    /**
     * Both are read from the CRICKET-EXTRA preferences, where the string "null" is the default
     * when nothing was stored.
     */
    public String adsControl, bannerId;

    public SharedPreferences prefs;
    public AdView adView;
    public LinearLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_details);

        // The offline and capture checks run before any view lookup, so on either failure only the
        // dialog appears and no request or ad is started.
        if (!NetworkHelper.isOnline(this)) {
            showErrorDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        } else {

            if (CaptureDetector.isSslCaptureDetected()) {
                showErrorDialog("Please!", "Stop SSL Packet Capturing!");
            } else {
                requestQueue = NetworkHelper.newRequestQueue(this);
                errorText = findViewById(R.id.errorMy);
                progressBar = findViewById(R.id.progressBar);

                // When the intent has no extras, all four strings stay null.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    url = bundle.getString("url");
                    status = bundle.getString("status");
                    category = bundle.getString("category");
                    state = bundle.getString("state");
                }

                // items starts empty, and nothing in this method adds to it.
                items = new ArrayList<RecordItem>();
                recyclerView = findViewById(R.id.rvItemsList);
                // setHasFixedSize tells RecyclerView that content changes will not change the
                // list's own size, so it can skip re-measuring on updates.
                recyclerView.setHasFixedSize(true);
                layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);

                categoryNameView = findViewById(R.id.myCategoryName);
                categoryNameView.setText(category);
                statLabel1 = findViewById(R.id.tvS1);
                statLabel2 = findViewById(R.id.tvS2);
                statLabel3 = findViewById(R.id.tvS3);
                statLabel4 = findViewById(R.id.tS4);


                // Only the exact string "Batting" selects the batting endpoint; any other state
                // goes to the bowling endpoint.
                if (state.equals("Batting")) {

                    // The progress bar is shown before the request is queued, and nothing in this
                    // class hides it again.
                    progressBar.setVisibility(View.VISIBLE);
                    JSONObject jsonObjectBatting = new JSONObject();
                    try {
                        // The body carries the full page address, built by prefixing the received
                        // path, plus the status. For example, a path "/x" with status "2" becomes
                        // url = prefix + "/x" and status = "2".
                        jsonObjectBatting.put("url", "http://stats.espncricinfo.com" + url);
                        jsonObjectBatting.put("status", status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The request gets this activity, POST, the endpoint, the body and both
                    // listeners; adding it to the queue makes Volley send it off the main thread.
                    RecordsRequest battingRequest = new RecordsRequest(RecordsDetailsActivity.this, Request.Method.POST, AppUrls.battingRecordsUrl, jsonObjectBatting, new RecordsListener(this, status), new RecordsErrorListener(this));
                    requestQueue.add(battingRequest);
                } else {

                    progressBar.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("url", "http://stats.espncricinfo.com" + url);
                        jsonObject.put("status", status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    RecordsRequest request = new RecordsRequest(RecordsDetailsActivity.this, Request.Method.POST, AppUrls.bowlingRecordsUrl, jsonObject, new RecordsListener(this, status), new RecordsErrorListener(this));
                    requestQueue.add(request);
                }

                // Headings depend on both state and status. For batting, "1" and "3" give
                // M/I/R/Avg, while "2" and "4" give a per-innings layout ending in Vs. For
                // bowling, "1" and "2" give M/O/W/Avg, and "3" gives Econ/W/R/Vs. Any other status
                // keeps the labels from the layout.
                if (state.equals("Batting")) {
                    if (status.equals("1") || status.equals("3")) {
                        statLabel1.setText("M");
                        statLabel2.setText("I");
                        statLabel3.setText("R");
                        statLabel4.setText("Avg");
                    } else if (status.equals("2")) {
                        statLabel1.setText("HS");
                        statLabel2.setText("Balls");
                        statLabel3.setText("SR");
                        statLabel4.setText("Vs");
                    } else if (status.equals("4")) {
                        statLabel1.setText("r");
                        statLabel2.setText("Balls");
                        statLabel3.setText("SR");
                        statLabel4.setText("Vs");
                    }
                } else {
                    if (status.equals("1") || status.equals("2")) {
                        statLabel1.setText("M");
                        statLabel2.setText("O");
                        statLabel3.setText("W");
                        statLabel4.setText("Avg");
                    } else if (status.equals("3")) {
                        statLabel1.setText("Econ");
                        statLabel2.setText("W");
                        statLabel3.setText("R");
                        statLabel4.setText("Vs");
                    }
                }


                //get ads ids
                prefs = getSharedPreferences("CRICKET-EXTRA", MODE_PRIVATE);
                // A result of "null" means the value was never saved, and in that case no banner
                // is built below.
                adsControl = prefs.getString("adsControl", "null");
                bannerId = prefs.getString("banner", "null");

                //ads
                if (!adsControl.equals("null") && !adsControl.equals("off")) {
                    String bannerAd = bannerId; //store banner Id

                    //add the banner view to its container
                    bannerContainer = findViewById(R.id.bannerAdsContainer);
                    adView = new AdView(this);
                    adView.setAdUnitId(bannerAd);
                    bannerContainer.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    // The adaptive banner size takes a width in density-independent pixels. For
                    // example, 1080 px at density 3.0 gives adWidth 360, and the cast drops any
                    // fraction.
                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;

                    int adWidth = (int) (widthPixels / density);
                    // Get adaptive ad size for the screen width.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                    // Set the adaptive ad size on the ad view.
                    adView.setAdSize(adSize);

                    // Start loading the ad in the background.
                    adView.loadAd(adRequest);
                }

            }
        }
    }

    /**
     * The View parameter matches the signature of onClick handlers declared in layout XML, and the
     * handler acts like the system back action.
     */
    public void ivBack(View view) {
        onBackPressed();
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes this activity. It
     * is used for both the connection failure and the capture failure.
     */
    public final void showErrorDialog(String title, String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RecordsDetailsActivity.this);

        builder.setTitle(title);
        builder.setMessage(errorMessage);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        builder.show();
    }
}
