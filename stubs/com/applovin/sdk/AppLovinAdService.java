// Stand-in for AppLovin's AppLovinAdService (an ad service, not rebuilt here): a load answers a
// moment later with an ad of the zone.
package com.applovin.sdk;

import android.util.Log;

public class AppLovinAdService {
    public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
        AppLovinSdk.later(() -> {
            if ("no fill".equals(AppLovinSdk.testAnswer)) {
                listener.failedToReceiveAd(204);
                return;
            }
            Log.d("AppLovinSdk", "ad loaded for zone " + zoneId);
            listener.adReceived(new AppLovinAd());
        });
    }
}
