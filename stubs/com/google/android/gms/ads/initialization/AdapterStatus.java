// Stand-in for the mobile ads SDK's AdapterStatus (not the real SDK).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    String getDescription();

    int getLatency();
}
