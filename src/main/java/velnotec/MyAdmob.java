/*
 * Picks which loaded rewarded video or interstitial to show across the Facebook, Unity and
 * AppLovin wrappers. It scans slots 0 to 3 and shows the first ready ad. Rewarded requests then
 * fall back to AppLovin slot 4 and otherwise report state 2 to AdvertisingBox. Interstitial
 * requests show nothing when no slot is ready. The MyAppLovin readiness checks it calls also
 * schedule a reload for each slot they find empty.
 */
package velnotec;

import android.app.Activity;
import android.content.Context;

import org.cocos2dx.javascript.AdvertisingBox;

public class MyAdmob {
    public static int canshowInterAd = 0;
    public static int canShowAdmobID = 0;

    private static String[] myAdmobAdsId = new String[]{"YOUR_ADMOB_AD_UNIT_ID_1",
            "YOUR_ADMOB_AD_UNIT_ID_2",
            "YOUR_ADMOB_AD_UNIT_ID_3",
            "YOUR_ADMOB_AD_UNIT_ID_4"
    };

    //激励视频
    private static String[] myAdmobRewardAdsId = new String[]{"YOUR_ADMOB_REWARD_AD_UNIT_ID_1",
            "YOUR_ADMOB_REWARD_AD_UNIT_ID_2",
            "YOUR_ADMOB_REWARD_AD_UNIT_ID_3"
    };

    /**
     * Valid indexes here are 0 to 3, and 0 to 2 for getAdmobRewardAdsId; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getAdmobAdsId(int id) {
        return myAdmobAdsId[id];
    }

    public static String getAdmobRewardAdsId(int id) {
        return myAdmobRewardAdsId[id];
    }

    public static Activity myactivity;

    public static void init(Context context) {
        myactivity = (Activity) context;

    }

    public static void ShowAdmobVideo() {
        // Each slot is tried as Facebook, then Unity, then AppLovin. For example, if Facebook slot
        // 0 is not loaded, Unity slot 0 cannot show and AppLovin slot 0 is ready, AppLovin slot 0
        // plays and slot 1 is never checked.
        for (int i = 0; i < 4; i++) {
            Utils.myLog("ShowAdmobVideo_fbisload_" + i);
            if (MyFaceBookAd.rewardedVideoAd[i].isAdLoaded() && !MyFaceBookAd.rewardedVideoAd[i].isAdInvalidated()) {
                //优先显示facebook广告
                MyFaceBookAd.ShowAd(i);
                return;
            }
            // Slot 3 skips Unity and tries only AppLovin slot 3 after Facebook.
            if (i == 3) {
                if (MyAppLovin.isRewardAdReady(i)) {
                    MyAppLovin.showReward(i);
                    return;
                }
                break;
            }
            if (MyUnity.UnityRewardCanShow(i)) {
                MyUnity.ShowUnityRewardAd(i);
                return;
            }
            if (MyAppLovin.isRewardAdReady(i)) {
                MyAppLovin.showReward(i);
                return;
            }

        }

        if (MyAppLovin.isRewardAdReady(4)) {
            MyAppLovin.showReward(4);
            return;
        }

        // Reached only when no network had a rewarded ad ready.
        AdvertisingBox.setAdsState(2);
    }


    //是否显示激励视频
    public static boolean isCanShowAdmobRewardVideo() {
        return false;
    }

    public static void AdmobToLoadVideo(final int i) {
    }

    public static void ShowAdmobInterstitialAd() {
        for (int i = 0; i < 4; i++) {
            boolean fbisload = MyFacebookIntersititialAd.interstitialAd[i].isAdLoaded();
            Utils.myLog("ShowAdmobInterstitialAd-fbisload==" + fbisload);
            if (fbisload && !MyFacebookIntersititialAd.interstitialAd[i].isAdInvalidated()) {
                //优先显示facebook 插页广告
                MyFacebookIntersititialAd.showAdWithDelay(i);
                break;
            }
            // For slot 3 only Facebook is tried, so AppLovin slot 3 is never asked for an
            // interstitial here.
            if (i == 3) {
                break;
            }
            if (MyUnity.UnityInterCanShow(i)) {
                MyUnity.ShowUnityInterAd(i);
                return;
            }
            if (MyAppLovin.isInterAdReady(i)) {
                MyAppLovin.showInter(i);
                return;
            }
        }
    }

}
