/*
 * Google Mobile Ads load callback for an interstitial: a failed load clears the static
 * MainActivity.interstitialAd slot and a successful load fills it, so that slot holds the last
 * loaded ad or null.
 */
package app.callback;

import android.util.Log;

import com.elledex.onecricket.View.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsLoadingAdListener extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("ADS_LOADING_LOG", "Error= " + error.getCode() + error.getMessage());
        MainActivity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        MainActivity.interstitialAd = ad;
        Log.i("ADS_LOADING_LOG", "Google Interstitial Ads is onAdLoaded. Ads Preloaded");
    }

    /**
     * Accepts the activity but stores nothing; all state goes through the static field.
     */
    public AdsLoadingAdListener(MainActivity activity) {}
}
