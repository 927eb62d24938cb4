// Stand-in for the mobile ads SDK's InitializationStatus (not the real SDK).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {

    Map<String, AdapterStatus> getAdapterStatusMap();
}
