/*
 * Runs the video link picker, which opens a chosen URL in a player, showing an interstitial ad
 * first when one is ready. onCreate reads the ad settings and then runs the connectivity and
 * capture checks. If both pass, it attaches a separate listener class to each of three buttons,
 * each given this activity, and reads vdoUrl from the intent when crkReg is not empty.
 * showInterstitialThen shows the interstitial stored in MainActivity.interstitialAd, if there is
 * one, and opens the video once the ad is dismissed or fails to show; otherwise it opens the video
 * at once. openVideo picks the player activity from the URL's prefix.
 */
package com.elledex.onecricket.View;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import app.config.CaptureDetector;
import app.callback.InterstitialAdListener;
import app.callback.LinkToggleClickListener;
import app.callback.LinkToggleClickHandler;
import app.callback.LinkToggleOnClick;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.elledex.onecricket.Player.PlayerActivity;
import com.elledex.onecricket.Player.YoutubePlayerActivity;
import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;

import androidx.appcompat.app.AppCompatActivity;

public class LinkActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public String videoUrl, crkReg, interstitialId, adsControl;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);

        prefs = getSharedPreferences("CRICKET-EXTRA", MODE_PRIVATE);
        NetworkHelper.newRequestQueue(LinkActivity.this);
        // Read before the checks, so the id is available when showInterstitialThen loads the next
        // ad.
        interstitialId = prefs.getString("interstitial", "null");
        adsControl = prefs.getString("adsControl", "null");

        if (NetworkHelper.isOnline(this)) {
            if (!CaptureDetector.isSslCaptureDetected()) {
                findViewById(R.id.btnLink1).setOnClickListener(new LinkToggleClickListener(this));
                findViewById(R.id.btnLink2).setOnClickListener(new LinkToggleClickHandler(this));
                findViewById(R.id.btnLink3).setOnClickListener(new LinkToggleOnClick(this));

                crkReg = prefs.getString("crkReg", "null");

                // A missing key yields "null", which is not empty, so vdoUrl is read. Only a
                // stored empty string skips it.
                if (!crkReg.equals("")) {
                    videoUrl = getIntent().getStringExtra("vdoUrl");
                }
            } else {
                showDialog("Please!", "Stop SSL Packet Capturing!");
            }
        } else {
            showDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        }
    }

    public final void openVideo(final String url) {
        Intent intent;
        String prefix = url.substring(0, 4);

        if (prefix.equals("http")) {
            intent = new Intent(LinkActivity.this, PlayerActivity.class);
        } else {
            intent = new Intent(LinkActivity.this, YoutubePlayerActivity.class);
        }
        // The player receives the url under the same "vdoUrl" key this activity reads from its own
        // intent.
        intent.putExtra("vdoUrl", url);
        startActivity(intent);
    }

    public final void showInterstitialThen(final String url) {
        // The ad is a static field on MainActivity, so it is shared across activities and may be
        // null if none has loaded yet.
        if (MainActivity.interstitialAd != null) {
            MainActivity.interstitialAd.show(LinkActivity.this);
            MainActivity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("INTERSTITIAL_ADS_LOG", "The ad was dismissed.");
                    // Opening the video only on dismissal means playback starts after the ad
                    // closes, not while it is on screen.
                    openVideo(url);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("INTERSTITIAL_ADS_LOG", "The ad failed to show.");
                    // A failed show still opens the video, so the user is never left on this
                    // screen by an ad error.
                    openVideo(url);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // load the next interstitial once this one is shown
                    MainActivity.interstitialAd = null;
                    // Clearing the shared field first means another call made before the new ad
                    // loads takes the else branch and opens the video right away. The reload uses
                    // the stored interstitial id and reports through InterstitialAdListener.
                    InterstitialAd.load(LinkActivity.this, interstitialId, new AdRequest.Builder().build(), new InterstitialAdListener(LinkActivity.this));
                    Log.d("INTERSTITIAL_ADS_LOG", "The ad was shown.");
                }

            });
        } else {
            Log.d("INTERSTITIAL_ADS_LOG", "The interstitial ad wasn't ready yet.");
            // With no ready ad, the video opens immediately, with no ad shown.
            openVideo(url);
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out and it finishes the activity.
     */
    public final void showDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LinkActivity.this);
        builder.setTitle(title);
        builder.setMessage(msg);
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
