// Starts and stops the stand-in servers (backend, content and the call SDK's backend) on free 127.0.0.1 ports and points the app's settings at them.
package stubs.servers;

/**
 * {@link #start()} starts the backend stand-in ({@link BackendServer}) and the content stand-in
 * ({@link ContentServer}) once per JVM (per Robolectric sandbox) and sets the system properties the app reads for its hosts:
 * smile.api.base.url, smile.commerce.url, smile.location.url, smile.stackla.url, smile.yotpo.url
 * smile.contentful.url and smile.branch.url (Branch's API host, which the backend stand-in does not serve). {@link #main} starts them for a manual run and prints the URLs.
 */
public final class StubServers {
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
        System.setProperty("smile.api.base.url", base + BackendServer.API);
        System.setProperty("smile.commerce.url", base + BackendServer.COMMERCE);
        System.setProperty("smile.location.url", base + BackendServer.LOCATION);
        System.setProperty("smile.stackla.url", base + BackendServer.STACKLA);
        System.setProperty("smile.yotpo.url", base + BackendServer.YOTPO);
        System.setProperty("smile.contentful.url", content.getBaseUrl());
        System.setProperty("smile.branch.url", base + "branch/");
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
        for (String name : new String[]{"smile.api.base.url", "smile.commerce.url", "smile.location.url",
                "smile.stackla.url", "smile.yotpo.url", "smile.contentful.url", "smile.branch.url"}) {
            System.clearProperty(name);
        }
    }

    public static void main(String[] args) {
        start();
        for (String name : new String[]{"smile.api.base.url", "smile.commerce.url", "smile.location.url",
                "smile.stackla.url", "smile.yotpo.url", "smile.contentful.url", "lanmezo.api.url"}) {
            System.out.println(name + "=" + System.getProperty(name));
        }
        System.out.println("Stand-in servers running; stop with Ctrl-C.");
    }
}
