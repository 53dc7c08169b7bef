// Stand-in for Google Mobile Ads' AdListener (an ad service, not rebuilt here): the callbacks of
// an InterstitialAd, each empty until a listener overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLeftApplication() {}

    public void onAdOpened() {}

    public void onAdLoaded() {}

    public void onAdClicked() {}
}
