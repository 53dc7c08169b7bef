// Stand-in for Xiaomi's GetApps referrer listener, which AppsFlyer links to and no registry serves.
// Its client is left out, so AppsFlyer skips that referrer.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
