package app.callback;

import android.util.Log;

import java.util.Map;

public final class MobileAdsInitLogger implements b.g.b.c.a.v.c_2 {
    public static final MobileAdsInitLogger INSTANCE = new MobileAdsInitLogger();

    @Override
    public final void a(b.g.b.c.a.v.b_2 it) {

        // Logs one line per entry; %d needs an integral value from b(), or format throws.
        Map<String, b.g.b.c.a.v.a> hashMap = it.a();
        for (String str : hashMap.keySet()) {

            b.g.b.c.a.v.a status = hashMap.get(str);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", str, status.a(), status.b()));
        }

    }
}
