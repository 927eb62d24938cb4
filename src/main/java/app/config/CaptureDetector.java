package app.config;

/**
 * Treats a configured HTTP or HTTPS proxy as packet capturing.
 */
public class CaptureDetector {

    public static boolean isSslCaptureDetected() {
        String httpProxy = System.getProperty("http.proxyHost");
        String httpsProxy = System.getProperty("https.proxyHost");
        return (httpProxy != null && !httpProxy.isEmpty())
                || (httpsProxy != null && !httpsProxy.isEmpty());
    }
}
