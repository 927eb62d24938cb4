/*
 * Handles a load started by VideoAdCallback after a video-list interstitial. A loaded ad goes into
 * the static MainActivity.interstitialAd, where MatchClickListener looks for it. A failed load
 * sets that field to null, so the next tap opens the stream without an ad.
 */
package app.cricket.fragments;

import android.util.Log;

import com.elledex.onecricket.View.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class VideoAdLoadCallback extends InterstitialAdLoadCallback {

    public VideoAdLoadCallback(MyVideosFragment fragment)
    {

    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The interstitialAd reference will be null until
        // an ad is loaded.
        MainActivity.interstitialAd = ad;
        Log.i("INTERSTITIAL_ADS_LOG", "Google Interstitial Ads is onAdLoaded. Ads Preloaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("INTERSTITIAL_ADS_LOG", "Error= " + error.getCode() + error.getMessage());
        MainActivity.interstitialAd = null;
    }
}
