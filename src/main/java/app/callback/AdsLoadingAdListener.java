package app.callback;

import android.util.Log;

import com.elledex.onecricket.View.MainActivity;

public class AdsLoadingAdListener extends b.g.b.c.a.x.b_2 {

    @Override
    public void a(b.g.b.c.a.l i) {
        Log.i("ADS_LOADING_LOG", "Error= " + i.b_4 + i.c());
        // Failure clears MainActivity's static ad, so a later read sees null.
        MainActivity.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        MainActivity.interstitialAd = (b.g.b.c.a.x.a) o;
        Log.i("ADS_LOADING_LOG", "Google Interstitial Ads is onAdLoaded. Ads Preloaded");
    }

    /**
     * The activity argument is not kept.
     */
    public AdsLoadingAdListener(MainActivity activity) {}
}
