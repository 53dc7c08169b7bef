// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): a load answers a
// moment later with a loaded ad; a show opens and closes it and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        MobileAds.later(() -> {
            loaded = true;
            Log.d("MobileAds", "interstitial loaded: " + adUnitId);
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        MobileAds.later(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
