// Stand-in for Facebook Audience Network's Ad (an ad service, not rebuilt here): what both kinds of
// ad share. A load answers a moment later with a loaded ad; a show uses the ad up, which stays
// loaded but invalidated until the next load.
package com.facebook.ads;

import android.util.Log;

public abstract class Ad {
    private final String placementId;
    private boolean loaded;
    private boolean invalidated;

    Ad(String placementId) {
        this.placementId = placementId;
    }

    abstract AdListener listener();

    public void loadAd() {
        loaded = false;
        invalidated = false;
        AudienceNetworkAds.later(() -> {
            if (AudienceNetworkAds.testErrorCode != 0) {
                listener().onError(this, new AdError(AudienceNetworkAds.testErrorCode,
                        "error " + AudienceNetworkAds.testErrorCode));
                return;
            }
            loaded = true;
            Log.d("AudienceNetworkAds", getClass().getSimpleName() + " loaded: " + placementId);
            listener().onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    /** Uses the ad up and plays it a moment later; false when there is no ad to show. */
    boolean play(Runnable callbacks) {
        if (!loaded || invalidated) {
            return false;
        }
        invalidated = true;
        AudienceNetworkAds.later(callbacks);
        return true;
    }
}
