/*
 * Offers two quality buttons, each with its own click listener class. The buttons are wired only
 * when the device is online and CaptureDetector reports no capture; otherwise a dialog that closes
 * the screen is shown. showInterstitialAd shows the interstitial shared through MainActivity
 * before opening LinkActivity, or opens LinkActivity at once when no ad is loaded. After an ad is
 * shown, the static reference is cleared and a new interstitial is requested.
 */
package com.elledex.onecricket.View;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.elledex.onecricket.R;
import app.callback.InterstitialAdListener;
import app.callback.QualityClickHandler;
import app.callback.QualityClickListener;
import app.config.CaptureDetector;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class QualityActivity extends AppCompatActivity {
    public String videoUrl, registrationCode;

    public SharedPreferences prefs;
    public String interstitialAdUnitId, adsControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality);

        prefs = getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE);
        NetworkHelper.newRequestQueue(this);

        interstitialAdUnitId = prefs.getString("interstitial", "null");
        adsControl = prefs.getString("adsControl", "null");

        if (NetworkHelper.isOnline(this)) {
            if (!CaptureDetector.isSslCaptureDetected()) {
                findViewById(R.id.btnQuality1).setOnClickListener(new QualityClickListener(this));
                findViewById(R.id.btnQuality2).setOnClickListener(new QualityClickHandler(this));
                // A missing "crkReg" key reads as "null", which is not empty, so videoUrl is read
                // in that case too. After the error dialogs, videoUrl stays null.
                registrationCode=prefs.getString("crkReg", "null");
                if (!registrationCode.equals("")) {
                    videoUrl = getIntent().getStringExtra("vdoUrl");
                }
            } else {
                showErrorDialog("Please!", "Stop SSL Packet Capturing!");
            }
        } else {
            showErrorDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        }


    }

    /**
     * The dialog cannot be cancelled, so its OK button, which closes the activity, is the only way
     * out.
     */
    public final void showErrorDialog(String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Passes the link on under the same "vdoUrl" key that this screen reads from its own intent.
     */
    public final void openLinkActivity(String link) {
        Intent i = new Intent(this, LinkActivity.class);
        i.putExtra("vdoUrl", link);
        startActivity(i);
    }

    /**
     * Both the dismiss path and the failed-to-show path go on to LinkActivity, so the link still
     * opens whether or not the ad appears.
     */
    public final void showInterstitialAd(String link) {

        if (MainActivity.interstitialAd != null) {

            MainActivity.interstitialAd.show(QualityActivity.this);
            MainActivity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("INTERSTITIAL_ADS_LOG", "The ad was dismissed.");
                    openLinkActivity(link);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("INTERSTITIAL_ADS_LOG", "The ad failed to show.");
                    openLinkActivity(link);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    MainActivity.interstitialAd = null;
                    //load the next interstitial ad
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The reload uses the interstitial unit id read from preferences in onCreate,
                    // and its result goes to InterstitialAdListener, which is given this activity.
                    InterstitialAd.load(QualityActivity.this, interstitialAdUnitId, adRequest, new InterstitialAdListener(QualityActivity.this));
                    Log.d("INTERSTITIAL_ADS_LOG", "The ad was shown.");
                }
            });
        } else {
            // No ad is loaded or the last one has already been used, so the link opens straight
            // away without any ad.
            Log.d("INTERSTITIAL_ADS_LOG", "The interstitial ad wasn't ready yet.");
            openLinkActivity(link);
        }

    }
}
