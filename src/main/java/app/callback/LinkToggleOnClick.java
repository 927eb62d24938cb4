/*
 * Click listener for the link screen: an adsControl other than "off" routes the stored videoUrl
 * through showInterstitialThen, while "off" opens it at once with openVideo.
 */
package app.callback;

import android.view.View;

import com.elledex.onecricket.View.LinkActivity;

public final class LinkToggleOnClick implements View.OnClickListener {
    public final LinkActivity linkActivity;

    @Override
    public final void onClick(View view) {
        if (!linkActivity.adsControl.equals("off")){
            linkActivity.showInterstitialThen(linkActivity.videoUrl);
        } else {
            linkActivity.openVideo(linkActivity.videoUrl);
        }
    }

    public LinkToggleOnClick(LinkActivity linkActivity) {
        this.linkActivity = linkActivity;
    }
}
