package app.callback;

import android.util.Log;

import java.util.Map;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SplashAdsInitLogger implements OnInitializationCompleteListener {
    public static final SplashAdsInitLogger INSTANCE = new SplashAdsInitLogger();

    @Override
    public final void onInitializationComplete( InitializationStatus it) {

        // One log line per entry; a null map value or a non-integral getLatency() result throws.
        Map<String, AdapterStatus> hashMap = it.getAdapterStatusMap();
        for (String str : hashMap.keySet()) {

            AdapterStatus status = hashMap.get(str);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", str, status.getDescription(), status.getLatency()));
        }
    }
}
