package app.cricket.fragments;

import android.util.Log;

import com.elledex.onecricket.View.MainActivity;

/**
 * Stores a loaded ad in MainActivity.interstitialAd, or clears it on failure. The fragment
 * argument is not kept.
 */
public class VideoAdLoadCallback extends b.g.b.c.a.x.b_2 {

    public VideoAdLoadCallback(MyVideosFragment fragment)
    {

    }

    @Override
    public void b(Object ad) {
        // The interstitialAd reference will be null until
        // an ad is loaded.
        MainActivity.interstitialAd = (b.g.b.c.a.x.a) ad;
        Log.i("INTERSTITIAL_ADS_LOG", "Google Interstitial Ads is onAdLoaded. Ads Preloaded");
    }

    @Override
    public void a(b.g.b.c.a.l error) {
        Log.i("INTERSTITIAL_ADS_LOG", "Error= " + error.b_4 + error.c());
        MainActivity.interstitialAd = null;
    }
}
