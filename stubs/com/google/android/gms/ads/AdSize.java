// Stand-in for the mobile ads SDK's AdSize (not the real SDK): a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // an anchored adaptive banner as wide as asked, as high as a banner
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
