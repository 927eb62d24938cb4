package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import app.config.AppUrls;
import scores.ScoresServer;

/**
 * Test helper: starts the scores stand-in server on stubs/scores-data.json and points AppUrls at
 * it; waits on the main looper for Volley's replies.
 */
public final class StandInServer {

    public static final String PREFIX = "https://scores.example/";

    private static ScoresServer server;

    /** Starts the server once per sandbox: AppUrls keeps its new values between tests. */
    public static void start() throws Exception {
        if (server == null) {
            server = new ScoresServer(new File(System.getProperty("scores.data", "stubs/scores-data.json")));
            pointAppUrls(server.start());
        }
    }

    private static void pointAppUrls(String base) throws IllegalAccessException {
        for (Field field : AppUrls.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                String value = (String) field.get(null);
                if (value.startsWith(PREFIX)) {
                    field.set(null, base + value.substring(PREFIX.length()));
                }
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    private StandInServer() {
    }
}
