package org.cocos2dx.javascript;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import velnotec.MyAppflyer;

/**
 * Interstitial listener for one AdMob slot. adIndex selects the id from getAdmobAdsId, so it must
 * be 0-3.
 */
class AdvertisingBox$2 extends AdListener
{
  final AdvertisingBox box;
  private int adIndex;
  
  AdvertisingBox$2(AdvertisingBox box, int index)
  {
    super();
    this.box = box;
    adIndex = index;
  }
  
  public void onAdFailedToLoad(int errorCode) {}
  
  public void onAdLoaded()
  {
    AdvertisingBox.AdsLoadFinish = true;
    AppActivity.myLog("tata_AdMob_Ads ", "onAdLoaded id=" + adIndex);
    MyAppflyer.getInstance().EventAd_fill(1, 1, "admob", box.getAdmobAdsId(adIndex), "SUCCEEDED");
    AdvertisingBox.AdsLoadFinish = true;
  }
  
  public void onAdOpened()
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onAdOpened id=" + adIndex);
    MyAppflyer.getInstance().EventAd_show(1, "admob", box.getAdmobAdsId(adIndex), AdvertisingBox.AdsID);
  }
  
  public void onAdLeftApplication()
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onAdLeftApplication id=" + adIndex);
    MyAppflyer.getInstance().EventAd_click(1, "admob", box.getAdmobAdsId(adIndex), AdvertisingBox.AdsID);
  }
  
  public void onAdClosed()
  {
    AppActivity.myLog("tata_AdMob_Ads ", "onAdClosed id=" + adIndex);
    // Reloads the same slot right after close, so the next show has an ad to use.
    box.AdMobInterstitialAd[adIndex].loadAd(new AdRequest.Builder().build());
  }
}
