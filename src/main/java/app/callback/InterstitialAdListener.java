/*
 * Interstitial load callback that writes the loaded ad, or null on failure, into the static
 * MainActivity.interstitialAd and logs the outcome under its own tag.
 */
package app.callback;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.elledex.onecricket.View.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdListener extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("INTERSTITIAL_ADS_LOG", "Error= " + error.getCode() + error.getMessage());
        MainActivity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        MainActivity.interstitialAd = ad;
        Log.i("INTERSTITIAL_ADS_LOG", "Google Interstitial Ads is onAdLoaded. Ads Preloaded");
    }

    /**
     * Takes any AppCompatActivity but keeps no reference, since the result goes only to the static
     * field.
     */
    public InterstitialAdListener(AppCompatActivity activity) {}
}
