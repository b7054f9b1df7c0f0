// Build settings of the app; outside hosts are read from system properties so a run can point them elsewhere.
package com.selberel;

public final class BuildConfig {
    /** Backend base URL: system property smile.api.base.url, else the production backend. */
    public static final String API_BASE_URL =
            System.getProperty("smile.api.base.url", "https://api.example/b2c-backendservices/");

    private BuildConfig() {
    }
}
