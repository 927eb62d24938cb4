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

    // takes the room of its ad size, as a loaded banner does, and none before a size is set
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        if (adSize == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density));
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
