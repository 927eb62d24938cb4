package app.cricket.fragments;

import com.elledex.onecricket.View.MainActivity;

import app.adapters.LiveMatchAdapter;
import app.model.KeyValueItem;

/**
 * Click handler given to LiveMatchAdapter. It keeps the owning MyVideosFragment.
 */
public class MatchClickListener implements LiveMatchAdapter.ItemClickListener {
    public final MyVideosFragment owner;

    public MatchClickListener(MyVideosFragment owner)
    {
        this.owner = owner;
    }

    /**
     * The stream opens after the interstitial when ads are on and one is loaded, else at once.
     */
    @Override
    public void onItemClick(KeyValueItem item) {
        String streamUrl = item.value;
        if (!owner.adsControl.equals("off") && MainActivity.interstitialAd != null) {
            MainActivity.interstitialAd.show(owner.getActivity());
            MainActivity.interstitialAd.setFullScreenContentCallback(new VideoAdCallback(owner, streamUrl));
        } else {
            owner.openQualityActivity(streamUrl);
        }
    }
}
