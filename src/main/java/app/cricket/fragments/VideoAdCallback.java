package app.cricket.fragments;

import android.util.Log;

import com.elledex.onecricket.View.MainActivity;

/**
 * Same ad flow as AdShowCallback for videos. Here screenKey is the stream URL handed to
 * QualityActivity.
 */
public class VideoAdCallback extends b.g.b.c.a.k {
    public final MyVideosFragment fragment;
    public final String screenKey;

    public VideoAdCallback(MyVideosFragment fragment, String screenKey)
    {
        this.fragment = fragment;
        this.screenKey = screenKey;
    }

    // ad shown: drop it and preload the next one
    @Override
    public void c() {
        MainActivity.interstitialAd = null;

        String key = fragment.interstitialKey;
        b.g.b.c.a.e_2 adRequest = new b.g.b.c.a.e_2(new b.g.b.c.a.e_2.a());
        b.g.b.c.a.x.a.a(fragment.f(), key, adRequest,
                new VideoAdLoadCallback(fragment));

        Log.d("INTERSTITIAL_ADS_LOG", "The ad was shown.");
    }

    // ad dismissed
    @Override
    public void a() {
        Log.d("INTERSTITIAL_ADS_LOG", "The ad was dismissed.");
        // Dismissal and failure both open the player, so the tap still reaches the stream.
        fragment.openQualityActivity(this.screenKey);
    }

    // ad failed to show
    @Override
    public void b(b.g.b.c.a.a adError) {
        Log.d("INTERSTITIAL_ADS_LOG", "The ad failed to show.");
        fragment.openQualityActivity(this.screenKey);
    }
}
