/*
 * Handles one interstitial ad's full-screen events for an InterstitialHostFragment. Whether the ad
 * is dismissed or fails to show, it calls the owner's showDialog with the title and message fixed
 * at construction, so that dialog follows the ad in both cases. When the ad is shown, it starts
 * the next interstitial load for the owner.
 */
package app.cricket.fragments;

import android.util.Log;

import com.elledex.onecricket.View.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialHostFragment owner;
    /**
     * Passed unchanged to owner.showDialog; dismissal and failure to show both use this same pair.
     */
    public final String dialogTitle;
    public final String dialogMessage;

    public InterstitialAdCallback(InterstitialHostFragment owner, String dialogTitle, String dialogMessage) {
        this.owner = owner;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("INTERSTITIAL_ADS_LOG", "The ad was dismissed.");
        owner.showDialog(dialogTitle, dialogMessage);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("INTERSTITIAL_ADS_LOG", "The ad failed to show.");
        owner.showDialog(dialogTitle, dialogMessage);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clears MainActivity.interstitialAd once this ad is shown, then passes the owner's unit
        // id, a fresh request and an AdLoadCallback on.
        MainActivity.interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The owner's activity is taken as the load context at the moment the ad appears.
        InterstitialAd.load(owner.getActivity(), owner.interstitialAdUnitId, adRequest, new AdLoadCallback(owner));
        Log.d("INTERSTITIAL_ADS_LOG", "The ad was shown.");
    }
}
