/*
 * Runs four Facebook Audience Network rewarded-video slots. init initialises the SDK, creates each
 * slot with its placement ID, attaches a listener and starts the first load. The listener reports
 * fill, click, impression and reward events to MyAppflyer and sets AdvertisingBox to 1 on
 * completion and 3 on close. It also schedules reloads through MyFacebookIntersititialAd.mhandler
 * after a load error (15 s, or 60 s after codes 1001 or 1002) or after a close (2 s). MyAdmob
 * reads rewardedVideoAd directly to decide when to call ShowAd.
 */
package velnotec;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.javascript.AdvertisingBox;

public class MyFaceBookAd implements AudienceNetworkAds.InitListener {
    /**
     * Indexes 0 to 3 match the placement IDs from getFBRewardID and the slot loop in MyAdmob.
     */
    public static RewardedVideoAd[] rewardedVideoAd = new RewardedVideoAd[4];
    public static Activity myactivity;
    public static int fbrewardID = 0;
    /**
     * One flag shared by all slots; the latest error from any slot sets it just before that slot's
     * retry delay is chosen.
     */
    public static boolean noFillError = false;

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
    }

    /**
     * Builds the array on each call; id must be 0 to 3.
     */
    public static String getFBRewardID(int id){
        String[] FBRewardAd=new String[]{
                "YOUR_FB_REWARD_PLACEMENT_ID_1",
                "YOUR_FB_REWARD_PLACEMENT_ID_2",
                "YOUR_FB_REWARD_PLACEMENT_ID_3",
                "YOUR_FB_REWARD_PLACEMENT_ID_4"
        };
        return FBRewardAd[id];
    }

    public static void init(Activity context) {
        AudienceNetworkAds.initialize(context);
        AudienceNetworkAds.isInAdsProcess(context);
        myactivity = context;
        for (int i = 0; i < 4; ++i) {
            // The placement ID is captured by the listener so every event for this slot reports it
            // as platform_id.
            final String YOUR_FB_PLACEMENT_ID = getFBRewardID(i);
            rewardedVideoAd[i] = new RewardedVideoAd(context, YOUR_FB_PLACEMENT_ID);
            final int index = i;
            rewardedVideoAd[i].setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Rewarded video ad failed to load
                    Utils.myLog("facebook-onError=" + adError.getErrorMessage());
                    if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002) {
                        noFillError = true;
                    } else {
                        noFillError = false;
                    }
                    loadErrorDelayToLoad(index);
                    MyAppflyer.EventAd_fill(0, 2, "facebook", YOUR_FB_PLACEMENT_ID, "error:" + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Rewarded video ad is loaded and ready to be displayed
                    MyAppflyer.EventAd_fill(1, 2, "facebook", YOUR_FB_PLACEMENT_ID, "SUCCEEDED");
                    // Records the most recently loaded slot, which isCanShowFBRewardVideo later
                    // overwrites while scanning.
                    fbrewardID = index;
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Rewarded video ad clicked
                    MyAppflyer.EventAd_click(2, "facebook", YOUR_FB_PLACEMENT_ID, index);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Rewarded Video ad impression - the event will fire when the
                    // video starts playing
                    MyAppflyer.EventAd_show(2, "facebook", YOUR_FB_PLACEMENT_ID, index);
                }


                @Override
                public void onRewardedVideoCompleted() {
                    // Rewarded Video View Complete - the video has been played to the end.
                    AdvertisingBox.setAdsState(1);
                    // Completion sets state 1 and logs the reward with the slot index as its
                    // entry.
                    Utils.RewardSuccess();
                    MyAppflyer.EventAd_reward(index);
                }

                @Override
                public void onRewardedVideoClosed() {
                    // The close path always schedules a reload, so a shown slot loads a new ad
                    // about 2 s later.
                    AdvertisingBox.setAdsState(3);
                    adCloseDelayToLoadVideo(index);
                }
            });

            Utils.myLog("初始化mRewardedVideoAd-over==" + index);
            Utils.logSentFriendRequestEvent("reward_request_1");
            rewardedVideoAd[i].loadAd();
        }
    }

    public static void loadErrorDelayToLoad(final int index) {
        Utils.myLog("loadErrorDelayToLoad=" + index);
        // Unlike the close path, this reload runs directly from the handler without switching to
        // the UI thread.
        MyFacebookIntersititialAd.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAd[index].loadAd();
                Utils.logSentFriendRequestEvent("reward_request_1");
            }
        }, noFillError ? 60000 : 15000);
    }

    /**
     * Returns true for the first slot that is loaded and still valid. A loaded but invalidated
     * slot gets a reload scheduled and the scan continues. When nothing qualifies, fbrewardID is
     * left at 3 from the last iteration.
     */
    public static boolean isCanShowFBRewardVideo() {
        for (int i = 0; i < 4; i++) {
            fbrewardID = i;
            boolean isLoadedRV = rewardedVideoAd[fbrewardID].isAdLoaded();
            Utils.myLog("isCanShowFBRewardVideo=" + i + "==" + isLoadedRV);
            if (isLoadedRV) {
                if (!rewardedVideoAd[i].isAdInvalidated()) {
                    Utils.myLog("isCanShowFBRewardVideo,can show--yes---");
                    fbrewardID = i;
                    return true;
                } else {
                    adCloseDelayToLoadVideo(i);
                }
            }
        }
        return false;
    }

    /**
     * Expects slot i to be loaded and valid, as MyAdmob checks before calling. State 5 is set
     * before show, and the slot's listener later moves it to 1 or 3.
     */
    public static void ShowAd(int i) {
        Utils.myLog("FaceBookAd-fbrewardID==" + i);
        AdvertisingBox.setAdsState(5);
        Utils.logSentFriendRequestEvent("reward_show_1");
        rewardedVideoAd[i].show();
        MyAppflyer.EventAd_request(2, "facebook", getFBRewardID(i));
    }

    /**
     * Waits 2 s, then calls loadAd on the UI thread through the Activity saved by init.
     */
    public static void adCloseDelayToLoadVideo(final int index) {
        MyFacebookIntersititialAd.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                myactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardedVideoAd[index].loadAd();
                        Utils.logSentFriendRequestEvent("reward_request_1");
                    }
                });
            }
        }, 2000);
    }
}
