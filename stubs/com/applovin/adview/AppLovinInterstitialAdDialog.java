// Stand-in for AppLovin's AppLovinInterstitialAdDialog (an ad service, not rebuilt here): shows a
// loaded ad a moment later, displayed and then hidden.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void showAndRender(final AppLovinAd ad) {
        final AppLovinAdDisplayListener listener = displayListener;
        AppLovinSdk.later(() -> {
            listener.adDisplayed(ad);
            listener.adHidden(ad);
        });
    }
}
