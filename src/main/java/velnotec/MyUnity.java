/*
 * Wraps Unity Ads for rewarded and interstitial placements. init picks a game id, with a random
 * one-in-five branch that also sets IsID2, and registers one listener. That listener reports
 * readiness, start and error events to MyAppflyer and turns rewarded-video finish states into
 * AdvertisingBox states. The show and check methods take an index into the placement arrays.
 * ShowUnityRewardAd records which placement is showing, so the finish callback can tell its own
 * result apart from others.
 */
package velnotec;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

import org.cocos2dx.javascript.AdvertisingBox;

public class MyUnity {
    static public Activity activity;
    private static String unityGameID ="YOUR_UNITY_GAME_ID";
    private static boolean testMode = false;
    /**
     * True only when the random draw in init came out as 3.
     */
    static public boolean IsID2 = false ;
    /**
     * Indexed 0 to 2, like InterPlacementId. Any other index throws ArrayIndexOutOfBoundsException
     * in the show and check methods.
     */
    public static String[] RewardPlacementId = {"reward_25","reward_15","reward_optimized"};
    public static String[] InterPlacementId = {"interstitial_25","interstitial_15","interstitial_optimized"};

    public static String UnityPlacementId = "rewardedVideo" ;

    public static void init(Activity act){
        activity = act;
        Utils.myLog("init");
//        生成0-4的随机数
        Random  r =new Random();   //创建随机类对象
        // nextInt(5) returns 0 to 4 with equal chance, so the branch below is taken in one run out
        // of five.
        int s = r.nextInt(5) ;
        if (s == 3){
            unityGameID = "YOUR_UNITY_GAME_ID" ;
            IsID2 = true;
        }
        UnityAds.initialize(act, unityGameID, new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                Utils.myLog("onUnityAdsReady--"+s);
                // Fires for any placement that becomes ready, reporting success with the placement
                // name.
                MyAppflyer.EventAd_fill(1,2,"unity",s,"SUCCEEDED:");
            }

            @Override
            public void onUnityAdsStart(String s) {
                Utils.myLog("onUnityAdsStart--"+s);
                // Reports a show for any placement, reward or interstitial, always with 0 as the
                // last argument.
                MyAppflyer.EventAd_show(2,"unity",s,0);
            }

            @Override
            public void onUnityAdsFinish(String str, UnityAds.FinishState finishState) {
                Utils.myLog("onUnityAdsFinish==str="+str+"   FinishState="+finishState);
                        // Acts only on the placement last passed to ShowUnityRewardAd,
                        // "rewardedVideo" before that. Completed sets 1 and logs a reward, skipped
                        // sets 3 and error sets 2.
                        if (str.equals(UnityPlacementId)&&finishState== UnityAds.FinishState.COMPLETED){//如果广告播放完成
                            AdvertisingBox.setAdsState(1);
                            MyAppflyer.EventAd_reward(0);
                        }else if (str.equals(UnityPlacementId)&&finishState==UnityAds.FinishState.SKIPPED){//中途关闭广告
                            AdvertisingBox.setAdsState(3);
                        }
                        else if (str.equals(UnityPlacementId)&&finishState==UnityAds.FinishState.ERROR){//播放错误
                            AdvertisingBox.setAdsState(2);
                        }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                Utils.myLog("onUnityAdsError--"+s);
                // A failure is reported against the game id string, not against a placement.
                MyAppflyer.EventAd_fill(0,2,"unity","YOUR_UNITY_GAME_ID","error:"+s);
            }
        },testMode);
        Utils.logSentFriendRequestEvent("interstitial_request_3");
        Utils.logSentFriendRequestEvent("reward_request_3");
    }
    public static void ShowUnityRewardAd(int i){
        // Assigned before UnityAds.show, so onUnityAdsFinish compares the finishing placement
        // against this one. No interstitial name equals a reward name or "rewardedVideo", so
        // interstitial finishes match no branch there.
        UnityPlacementId = RewardPlacementId[i];
        Utils.myLog("加载成功");
        UnityAds.show(activity,RewardPlacementId[i]);
        // onUnityAdsFinish later overwrites this 5 with 1, 3 or 2.
        AdvertisingBox.setAdsState(5);
        MyAppflyer.EventAd_request(2,"unity",RewardPlacementId[i]);
        Utils.logSentFriendRequestEvent("reward_show_3");
    }
    public static boolean UnityRewardCanShow(int i){
        boolean ss = UnityAds.isReady(RewardPlacementId[i]);
        Utils.myLog("UnityRewardCanShow=="+ss);
        return ss;
    }
    public static void ShowUnityInterAd(int i){
        Utils.myLog("加载成功");
        UnityAds.show(activity,InterPlacementId[i]);
        // Also sets 5, but an interstitial finish never overwrites it.
        AdvertisingBox.setAdsState(5);
        MyAppflyer.EventAd_request(2,"unity",InterPlacementId[i]);
        Utils.logSentFriendRequestEvent("interstitial_show_3");
    }
    public static boolean UnityInterCanShow(int i){
        boolean ss = UnityAds.isReady(InterPlacementId[i]);
        Utils.myLog("UnityInterCanShow=="+ss);
        return ss;
    }
}
