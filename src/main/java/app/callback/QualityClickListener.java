/*
 * Click listener for the quality screen that shows the interstitial for videoUrl unless adsControl
 * equals "off", in which case it opens the link screen for that URL directly.
 */
package app.callback;

import android.view.View;

import com.elledex.onecricket.View.QualityActivity;

public final class QualityClickListener implements View.OnClickListener {

    public final QualityActivity qualityActivity;

    public QualityClickListener(QualityActivity qualityActivity) {
        this.qualityActivity = qualityActivity;
    }

    @Override
    public final void onClick(View view) {

        if (!qualityActivity.adsControl.equals("off")) {
            qualityActivity.showInterstitialAd(qualityActivity.videoUrl);
        } else {
            qualityActivity.openLinkActivity(qualityActivity.videoUrl);
        }
    }
}
