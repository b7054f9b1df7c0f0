// Stand-in for Datadog v1's RUM + tracing OkHttp interceptor (v1 is not served): traces like TracingInterceptor.
package com.datadog.android;

import com.datadog.android.tracing.TracingInterceptor;

import java.util.List;

public class DatadogInterceptor extends TracingInterceptor {
    public DatadogInterceptor(List<String> tracedHosts) {
        super(tracedHosts);
    }
}
