// Stand-in for Google Mobile Ads' rewarded.RewardItem (an ad service, not rebuilt here): the reward
// that a watched ad earns.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {}
