// Stand-in for Google Mobile Ads' reward.RewardedVideoAd (an ad service, not rebuilt here), as
// MobileAds hands it out: a load answers its listener a moment later.
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final String adUnitId, AdRequest request) {
        MobileAds.later(() -> {
            Log.d("MobileAds", "rewarded video loaded: " + adUnitId);
            listener.onRewardedVideoAdLoaded();
        });
    }
}
