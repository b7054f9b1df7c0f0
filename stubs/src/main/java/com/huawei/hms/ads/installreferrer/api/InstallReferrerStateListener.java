// Stand-in for Huawei's install-referrer callback (not served), which Branch's referrer lookup loads.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
