// Stand-in for the mobile ads SDK's banner AdView (not the real SDK): a plain view that keeps its
// unit id, size and request and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
