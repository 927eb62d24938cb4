/*
 * Tracks one interstitial shown from MoreFragment, then opens the screen that screenKey names.
 * Once the ad is on screen, the shared MainActivity.interstitialAd is cleared so the same ad is
 * not shown again. A fresh load then starts with the fragment's interstitialKey, and its result
 * goes to AdLoadCallback. Dismissal and a failure to show run the same screen choice, so the user
 * reaches the screen in both cases.
 */
package app.cricket.fragments;

import android.util.Log;

import com.elledex.onecricket.View.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdShowCallback extends FullScreenContentCallback {
    public final MoreFragment fragment;
    public final String screenKey;

    public AdShowCallback(MoreFragment fragment, String screenKey)
    {
        this.fragment = fragment;
        this.screenKey = screenKey;
    }

    // ad shown: drop it and preload the next one
    @Override
    public void onAdShowedFullScreenContent() {
        MainActivity.interstitialAd = null;

        String key = fragment.interstitialKey;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(fragment.getActivity(), key, adRequest,
                new AdLoadCallback(fragment));

        Log.d("INTERSTITIAL_ADS_LOG", "The ad was shown.");
    }

    // ad dismissed
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("INTERSTITIAL_ADS_LOG", "The ad was dismissed.");

        // Only menranking, womenranking, records and news open a screen; any other key ends here
        // with nothing opened. The open methods also advance the stored click count.
        if (this.screenKey.equals("menranking")) {
            fragment.openMenRanking();
        }

        if (this.screenKey.equals("womenranking")) {
            fragment.openWomenRanking();
        }

        if (this.screenKey.equals("records")) {
            fragment.openRecords();
        }

        if (this.screenKey.equals("news")) {
            fragment.openNews();
        }
    }

    // ad failed to show
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("INTERSTITIAL_ADS_LOG", "The ad failed to show.");

        if (this.screenKey.equals("menranking")) {
            fragment.openMenRanking();
        }

        if (this.screenKey.equals("womenranking")) {
            fragment.openWomenRanking();
        }

        if (this.screenKey.equals("records")) {
            fragment.openRecords();
        }

        if (this.screenKey.equals("news")) {
            fragment.openNews();
        }
    }
}
