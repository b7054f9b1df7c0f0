// Starts and stops the stand-in servers (backend, content and the call SDK's backend) on free 127.0.0.1 ports and points the app's settings at them.
package stubs.servers;

/**
 * {@link #start()} starts the backend stand-in ({@link BackendServer}) and the content stand-in
 * ({@link ContentServer}) once per JVM (per Robolectric sandbox) and sets the system properties the app reads for its hosts:
 * smile.api.base.url, smile.commerce.url, smile.location.url, smile.stackla.url, smile.yotpo.url
 * smile.contentful.url and smile.branch.url (Branch's API host, which the backend stand-in does not serve), and has
 * HttpsURLConnection and the JVM's trust store (OkHttp's) trust the content stand-in's certificate. {@link #main} starts them for a manual run and prints the URLs.
 */
public final class StubServers {
    /** The system properties that {@link #start()} sets, in the order of the URLs it gives them. */
    private static final String[] PROPERTIES = {"smile.api.base.url", "smile.commerce.url", "smile.location.url",
            "smile.stackla.url", "smile.yotpo.url", "smile.contentful.url", "smile.branch.url"};
    private static BackendServer backend;
    private static ContentServer content;

    private StubServers() {
    }

    public static synchronized void start() {
        if (backend == null) {
            backend = new BackendServer();
            content = new ContentServer();
            backend.start();
            content.start();
        }
        // Set on every call, so they point here again after anything else has changed them.
        String base = backend.getBaseUrl();
        String[] urls = {base + BackendServer.API, base + BackendServer.COMMERCE, base + BackendServer.LOCATION,
                base + BackendServer.STACKLA, base + BackendServer.YOTPO, content.getBaseUrl(), base + "branch/"};
        for (int i = 0; i < PROPERTIES.length; i++) {
            System.setProperty(PROPERTIES[i], urls[i]);
        }
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(ContentServer.TLS.getSocketFactory());
        ContentServer.trustOwnCertificate();
        stubs.servers.lanmezo.LanmezoServer.start();
    }

    public static synchronized void stop() {
        if (backend == null) {
            return;
        }
        backend.stop();
        content.stop();
        backend = null;
        content = null;
        stubs.servers.lanmezo.LanmezoServer.stop();
        for (String name : PROPERTIES) {
            System.clearProperty(name);
        }
    }

    public static void main(String[] args) {
        start();
        for (String name : PROPERTIES) {
            System.out.println(name + "=" + System.getProperty(name));
        }
        System.out.println("lanmezo.api.url=" + System.getProperty("lanmezo.api.url"));
        System.out.println("Stand-in servers running; stop with Ctrl-C.");
    }
}
