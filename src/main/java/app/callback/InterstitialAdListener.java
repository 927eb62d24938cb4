package app.callback;

import android.util.Log;

import com.elledex.onecricket.View.LinkActivity;
import com.elledex.onecricket.View.MainActivity;

public class InterstitialAdListener extends b.g.b.c.a.x.b_2 {

    @Override
    public void a(b.g.b.c.a.l i) {
        Log.i("INTERSTITIAL_ADS_LOG", "Error= " + i.b_4 + i.c());
        // Failure clears the shared static ad, so every screen reading it then sees null.
        MainActivity.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        // Replaces any instance previously held in MainActivity's static field.
        MainActivity.interstitialAd = (b.g.b.c.a.x.a) o;
        Log.i("INTERSTITIAL_ADS_LOG", "Google Interstitial Ads is onAdLoaded. Ads Preloaded");
    }

    /**
     * The activity argument is ignored.
     */
    public InterstitialAdListener(LinkActivity activity) {}
}
