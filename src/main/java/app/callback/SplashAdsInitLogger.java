package app.callback;

import android.util.Log;

import java.util.Map;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialization callback for Google Mobile Ads whose shared INSTANCE writes each adapter's class
 * name, description and latency to the "MyApp" debug log once initialization finishes.
 */
public final class SplashAdsInitLogger implements OnInitializationCompleteListener {
    /**
     * Created when the class loads and never replaced, since the field is final.
     */
    public static final SplashAdsInitLogger INSTANCE = new SplashAdsInitLogger();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

        // One log line per entry; a null map value or a non-integral getLatency() result throws.
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {

            AdapterStatus status = statusMap.get(adapterClass);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
        }
    }
}
