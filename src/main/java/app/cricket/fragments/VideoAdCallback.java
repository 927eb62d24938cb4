package app.cricket.fragments;

import android.util.Log;

import com.elledex.onecricket.View.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Same ad flow as AdShowCallback for videos: once the ad is gone, streamUrl opens in
 * QualityActivity.
 */
public class VideoAdCallback extends FullScreenContentCallback {
    public final MyVideosFragment fragment;
    public final String streamUrl;

    public VideoAdCallback(MyVideosFragment fragment, String streamUrl)
    {
        this.fragment = fragment;
        this.streamUrl = streamUrl;
    }

    // ad shown: drop it and preload the next one
    @Override
    public void onAdShowedFullScreenContent() {
        MainActivity.interstitialAd = null;

        String key = fragment.interstitialKey;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(fragment.getActivity(), key, adRequest,
                new VideoAdLoadCallback(fragment));

        Log.d("INTERSTITIAL_ADS_LOG", "The ad was shown.");
    }

    // ad dismissed
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("INTERSTITIAL_ADS_LOG", "The ad was dismissed.");
        // Dismissal and failure both open the player, so the tap still reaches the stream.
        fragment.openQualityActivity(this.streamUrl);
    }

    // ad failed to show
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("INTERSTITIAL_ADS_LOG", "The ad failed to show.");
        fragment.openQualityActivity(this.streamUrl);
    }
}
