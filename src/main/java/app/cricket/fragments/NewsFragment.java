/*
 * Shows a news list and, when preferences allow, a banner ad. onCreateView first checks
 * connectivity and SSL capture; if either fails it shows a dialog whose only button finishes the
 * activity, and returns the bare layout. Otherwise it binds the list views, builds a NewsAdapter
 * over a new list, shows the progress bar, and posts a JSON body holding the key to
 * AppUrls.newsUrl, passing this fragment to NewsResponseListener and NewsErrorListener. Banner
 * settings are then read from the "CRICKET-EXTRA" preferences.
 */
package app.cricket.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NewsAdapter;
import app.config.AppUrls;
import app.config.CaptureDetector;
import app.model.NewsItem;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment {

    public ProgressBar progressBar;
    public TextView errorText;
    // Variables
    public RecyclerView newsRecycler;
    public NewsAdapter newsAdapter;
    public ArrayList<NewsItem> newsItems;
    //Request Queue
    public RequestQueue requestQueue;

    public String adsControl, bannerAdId;
    public AdView adView;
    public LinearLayout bannerContainer;
    public SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        requestQueue = NetworkHelper.newRequestQueue(getContext());

        // On either early return below, the recycler, progress bar, list, adapter and ad fields
        // stay null and no request is sent; only requestQueue has been created.
        if (!NetworkHelper.isOnline(getContext())) {
            showErrorDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
            return rootView;
        }
        // Checked only when online, so an offline device sees just the connection dialog.
        if (CaptureDetector.isSslCaptureDetected()) {
            showErrorDialog("Please!", "Stop SSL Packet Capturing!");
            return rootView;
        }
        //Load Info
        newsRecycler = rootView.findViewById(R.id.rvNews);
        progressBar = rootView.findViewById(R.id.progressBar);
        errorText = rootView.findViewById(R.id.errorMy);

        newsItems = new ArrayList<>();
        newsAdapter = new NewsAdapter(getContext(), newsItems);
        newsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();

        try {
            // A failing put is only printed, and the request still goes out with whatever the
            // object holds.
            jsonObject.put("key", AppUrls.messagingSenderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest newsRequest = new JsonObjectRequest(Request.Method.POST,
                AppUrls.newsUrl,
                jsonObject,
                new NewsResponseListener(this),
                new NewsErrorListener(this));
        // Volley delivers the answer later through the two listener objects, so onCreateView
        // returns with the progress bar still showing.
        requestQueue.add(newsRequest);

        //LOADING ADS
        prefs = getContext().getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE);
        // Missing keys read back as the text "null", so an absent adsControl leaves the banner
        // off, the same as "off".
        adsControl = prefs.getString("adsControl", "null");
        bannerAdId = prefs.getString("banner", "null");
        // SHOW BANNER ADS
        if (!adsControl.equals("null") && !adsControl.equals("off")) {
            bannerContainer = rootView.findViewById(R.id.bannerAdsContainer);
            adView = new AdView(getContext());
            adView.setAdUnitId(bannerAdId);
            bannerContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();

            // The AdView gets the standard BANNER size before loadAd, which needs a size to be
            // set.
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(adRequest);

            // Shown once the ad request is issued.
            bannerContainer.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * Not cancelable, so OK is the only way out; it calls finish() on getActivity(), and requireNonNull
     * throws if getActivity() is null.
     */
    public final void showErrorDialog(String title, String message) {
        //Load Dialog
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Objects.requireNonNull(getActivity()).finish();
            }
        });
        dialog.show();
    }
}
