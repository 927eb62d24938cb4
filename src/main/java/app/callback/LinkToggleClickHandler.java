/*
 * Click listener for the link screen: unless the activity's adsControl is exactly "off", the
 * stored videoUrl goes through showInterstitialThen; otherwise it goes straight to openVideo.
 */
package app.callback;

import android.view.View;

import com.elledex.onecricket.View.LinkActivity;

public final class LinkToggleClickHandler implements View.OnClickListener {
    public final LinkActivity linkActivity;

    @Override
    public final void onClick(View view) {
        if (!linkActivity.adsControl.equals("off")){
            linkActivity.showInterstitialThen(linkActivity.videoUrl);
        } else {
            linkActivity.openVideo(linkActivity.videoUrl);
        }
    }

    public LinkToggleClickHandler(LinkActivity linkActivity) {
        this.linkActivity = linkActivity;
    }
}
