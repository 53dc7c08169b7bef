/*
 * Sets up three Facebook rewarded video slots and reports their events through
 * AdvertisingBox.setAdsState and MyAppflyer. init must run first: it stores the activity used for
 * reloads and fills the slot array. fbrewardID picks the slot ShowAd plays. isCanShowFBRewardVideo
 * sets it to the first loaded, valid slot, and each load callback sets it to the slot that just
 * loaded. Slots that close or fail to load are loaded again two seconds later.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.javascript.AdvertisingBox;
import org.cocos2dx.javascript.AppActivity;
import velnotec.MyAppflyer;

public class FacebookRewardedAds implements AudienceNetworkAds.InitListener {

    /**
     * FacebookInterstitialAds also uses this activity to run its reloads on the UI thread.
     */
    public static Activity myactivity;
    private static RewardedVideoAd[] rewardedVideoAd = new RewardedVideoAd[3];
    /**
     * The last write wins: if slot 2 finishes loading after a check picked slot 0, ShowAd plays
     * slot 2.
     */
    public static int fbrewardID = 0;
    public static  String getFBRewardID(int i){
        String[] rewards= {"YOUR_FB_REWARDED_PLACEMENT_ID_1",
                "YOUR_FB_REWARDED_PLACEMENT_ID_2",
                "YOUR_FB_REWARDED_PLACEMENT_ID_3"
        };
        return rewards[i];
    }

    public static void init(Activity activity) {
        // Registered before any ad object is created in the loop below.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        myactivity=activity;
        // Instantiate a RewardedVideoAd object.
        for (int i=0;i<3;i++){
            // Captured so every event the listener reports names this slot's placement.
            final  String YOUR_FB_PLACEMENT_ID = getFBRewardID(i);
            rewardedVideoAd[i] = new RewardedVideoAd(activity,YOUR_FB_PLACEMENT_ID );
            final int finalI = i;
            rewardedVideoAd[i].setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // Rewarded video ad failed to load
                    AppActivity.myLog("dev_Facebook_Ads ","FB----------Rewarded video ad failed to load: "
                            + error.getErrorMessage());
                    // A load failure sets state 2 and sends a fill event with 0 in place of the 1
                    // sent on success.
                    AdvertisingBox.setAdsState(2);
                    MyAppflyer.getInstance().EventAd_fill(0,
                            2,"facebook",YOUR_FB_PLACEMENT_ID,"error:"+error.getErrorMessage());
                    // A failed slot is loaded again two seconds later, as a closed one is.
                    adCloseDelayToLoadVideo(finalI);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Rewarded video ad is loaded and ready to be displayed
                    AppActivity.myLog("dev_Facebook_Ads ","FB----------Rewarded video ad is loaded and ready to be displayed!");

                    MyAppflyer.getInstance().EventAd_fill(1,
 2,"facebook",YOUR_FB_PLACEMENT_ID,"SUCCEEDED");
                    // The slot that just loaded becomes the next one ShowAd plays.
                    fbrewardID = finalI;
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AppActivity.myLog("dev_Facebook_Ads ","FB----------Rewarded video ad clicked!");
                    MyAppflyer.getInstance().EventAd_click(2,
                            "facebook",YOUR_FB_PLACEMENT_ID, AdvertisingBox.AdsID);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Rewarded Video ad impression - the event will fire when the
                    // video starts playing
                    AppActivity.myLog("dev_Facebook_Ads ","FB----------Rewarded video ad impression logged!");
                    MyAppflyer.getInstance().EventAd_show(2,
                            "facebook",YOUR_FB_PLACEMENT_ID, AdvertisingBox.AdsID);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    AppActivity.myLog("dev_Facebook_Ads ","FB----------Rewarded video completed!");
                    // Completion sets state 1 and sends the reward event with the current
                    // AdvertisingBox.AdsID.
                    AdvertisingBox.setAdsState(1);
                    MyAppflyer.getInstance().EventAd_reward(AdvertisingBox.AdsID);
                }

                @Override
                public void onRewardedVideoClosed() {
                    // Rewarded Video View Closed
                    AppActivity.myLog("dev_Facebook_Ads ","FB----------Rewarded video ad closed!");
                    // Closing sets state 3, then schedules the same two-second reload used for
                    // errors.
                    AdvertisingBox.setAdsState(3);
                    adCloseDelayToLoadVideo(finalI);
                }
            });
            rewardedVideoAd[i].loadAd();
        }
    }

    public static boolean isCanShowFBRewardVideo() {
        // Scans slots 0 to 2 in order. Example: slot 0 is unloaded, slot 1 is loaded but
        // invalidated, slot 2 is valid. Slot 0 is skipped, slot 1 gets a reload scheduled,
        // fbrewardID becomes 2 and the method returns true. If no slot qualifies, it returns false
        // and fbrewardID is left as it was.
        for (int i=0;i<3;i++){
            boolean fbisload=rewardedVideoAd[i].isAdLoaded();
            AppActivity.myLog("dev_Facebook_Ads ","FBisload-reward="+i+"="+fbisload);
            if (!fbisload) {
                continue;
            }else {
                if (rewardedVideoAd[i].isAdInvalidated()) {
                    adCloseDelayToLoadVideo(i);
                } else {
                    fbrewardID=i;
                    return true;
                }
            }

        }

        return false;

    }

    /**
     * State 5 is set before show. Nothing here checks that the slot is loaded;
     * isCanShowFBRewardVideo is the check.
     */
    public static void  ShowAd() {
        //FaceBookAd  show
        AdvertisingBox.setAdsState(5);
        rewardedVideoAd[fbrewardID].show();
    }


    /**
     * The initialization result is ignored; nothing here waits for it.
     */
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {

    }


    /**
     * Reloads the existing object for slot i on the UI thread, two seconds after the call.
     */
    public static void adCloseDelayToLoadVideo(final int i){
        AppActivity.mainHandler.postDelayed(new Runnable() {
            public void run() {
                myactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardedVideoAd[i].loadAd();
                    }
                });
            }
        }, 2000);

    }
}
