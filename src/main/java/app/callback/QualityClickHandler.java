/*
 * Click listener for the quality screen: when the activity's adsControl is anything other than
 * "off" the stored videoUrl is passed to showInterstitialAd, and when it is "off" straight to
 * openLinkActivity.
 */
package app.callback;

import android.view.View;

import com.elledex.onecricket.View.QualityActivity;

public final class QualityClickHandler implements  View.OnClickListener {


    public final QualityActivity qualityActivity;

    public QualityClickHandler(QualityActivity qualityActivity) {
        this.qualityActivity = qualityActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!qualityActivity.adsControl.equals("off")){
            qualityActivity.showInterstitialAd(qualityActivity.videoUrl);
        } else {
            qualityActivity.openLinkActivity(qualityActivity.videoUrl);
        }
    }
}
