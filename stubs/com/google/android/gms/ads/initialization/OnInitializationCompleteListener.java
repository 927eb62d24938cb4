// Stand-in for the mobile ads SDK's OnInitializationCompleteListener (not the real SDK).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
