package org.cocos2dx.javascript;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import velnotec.MyAppflyer;

/**
 * Rewarded-video listener. The literal states match AdvertisingBox: 1 is succeeded, 2 is failed
 * and 3 is closed.
 */
class AdvertisingBox$3 implements RewardedVideoAdListener
{
  final AdvertisingBox box;

  AdvertisingBox$3(AdvertisingBox box)
  {
    this.box = box;
  }
  
  public void onRewardedVideoAdLoaded()
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onRewardedVideoAdLoaded");
    MyAppflyer.getInstance().EventAd_fill(1, 2, "admob", box.AdMob_IRewardedVideo_ID, "SUCCEEDED:");
  }
  
  public void onRewardedVideoAdOpened()
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onRewardedVideoAdOpened");
    MyAppflyer.getInstance().EventAd_show(2, "admob", box.AdMob_IRewardedVideo_ID, AdvertisingBox.AdsID);
  }
  
  public void onRewardedVideoStarted()
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onRewardedVideoStarted");
  }
  
  public void onRewardedVideoAdClosed()
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onRewardedVideoAdClosed");
    // Starts the next load before reporting closed. If onRewarded already set succeeded,
    // setAdsState keeps it through this close.
    box.AdMobRewardedVideoAd.loadAd(box.AdMob_IRewardedVideo_ID, new AdRequest.Builder().build());
    AdvertisingBox.setAdsState(3);
  }
  
  public void onRewarded(RewardItem reward)
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onRewarded");
    // Reward event is sent only here, after the state becomes succeeded.
    AdvertisingBox.setAdsState(1);
    MyAppflyer.getInstance().EventAd_reward(AdvertisingBox.AdsID);
  }
  
  public void onRewardedVideoAdLeftApplication()
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onRewardedVideoAdLeftApplication");
    MyAppflyer.getInstance().EventAd_click(2, "admob", box.AdMob_IRewardedVideo_ID, AdvertisingBox.AdsID);
  }
  
  public void onRewardedVideoAdFailedToLoad(int errorCode)
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onRewardedVideoAdFailedToLoad error:" + errorCode);
    // Sets failed regardless of the current state.
    AdvertisingBox.setAdsState(2);
    MyAppflyer.getInstance().EventAd_fill(0, 2, "admob", box.AdMob_IRewardedVideo_ID, "error:" + errorCode);
  }
  
  public void onRewardedVideoCompleted()
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onRewardedVideoCompleted");
  }
}
