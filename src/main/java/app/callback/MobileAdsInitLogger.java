/*
 * Google Mobile Ads initialization callback that walks the adapter status map and logs each
 * adapter's class name, description and latency under the "MyApp" debug tag.
 */
package app.callback;

import android.util.Log;

import java.util.Map;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitLogger implements OnInitializationCompleteListener {
    /**
     * Stateless, so this single shared instance can be passed wherever the listener is needed.
     */
    public static final MobileAdsInitLogger INSTANCE = new MobileAdsInitLogger();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

        // Logs one line per entry; %d needs an integral value from getLatency(), or format throws.
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {

            // The value comes from a second lookup by the same key that the loop is iterating.
            AdapterStatus status = statusMap.get(adapterClass);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
        }

    }
}
