// Stand-in for the Swrve SDK's identify callback (the served swrve-firebase drags in Firebase messaging).
package com.swrve.sdk;

public interface SwrveIdentityResponse {
    void onSuccess(String status, String swrveId);

    void onError(int responseCode, String errorMessage);
}
