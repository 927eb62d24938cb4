/*
 * Click listener for the link screen that sends videoUrl to showInterstitialThen when adsControl
 * is anything but "off", and to openVideo only when it equals "off".
 */
package app.callback;

import android.view.View;

import com.elledex.onecricket.View.LinkActivity;

public final class LinkToggleClickListener implements View.OnClickListener {
    public final LinkActivity linkActivity;

    @Override
    public final void onClick(View view) {
        if (!linkActivity.adsControl.equals("off")) {
            linkActivity.showInterstitialThen(linkActivity.videoUrl);
            // The early return keeps the two paths exclusive, so one click never both shows the ad
            // and opens the video directly.
            return;
        }
        linkActivity.openVideo(linkActivity.videoUrl);
    }

    public LinkToggleClickListener(LinkActivity linkActivity) {
        this.linkActivity = linkActivity;
    }
}
