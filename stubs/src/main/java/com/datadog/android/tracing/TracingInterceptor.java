// Stand-in for Datadog v1's OkHttp tracing interceptor (v1 is not served): stamps trace headers on requests to the traced hosts.
package com.datadog.android.tracing;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TracingInterceptor implements Interceptor {

    private static final SecureRandom RANDOM = new SecureRandom();
    private final List<String> tracedHosts;

    public TracingInterceptor(List<String> tracedHosts) {
        this.tracedHosts = new ArrayList<>(tracedHosts);
    }

    protected boolean isTraced(Request request) {
        String host = request.url().host();
        for (String traced : tracedHosts) {
            if (host.equals(traced) || host.endsWith("." + traced)) return true;
        }
        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isTraced(request)) return chain.proceed(request);
        // This stub only stamps two fresh random ids and a fixed priority of 1. It creates no span
        // and reports nothing, unlike Datadog's interceptor.
        return chain.proceed(request.newBuilder()
                .header("x-datadog-trace-id", Long.toUnsignedString(RANDOM.nextLong()))
                .header("x-datadog-parent-id", Long.toUnsignedString(RANDOM.nextLong()))
                .header("x-datadog-sampling-priority", "1")
                .build());
    }
}
