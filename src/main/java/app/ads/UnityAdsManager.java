/*
 * Initializes Unity Ads with one listener that turns Unity events into AdvertisingBox states and
 * MyAppflyer events. It also shows the "rewardedVideo" placement when Unity reports it is ready.
 * The ready and start events only send tracking events. A finish for UnityPlacementId sets state 1
 * and a reward event when completed, 3 when skipped and 2 on error; any Unity error also sets 2.
 * init must run first, since ShowUnityAd shows on the stored activity.
 */
package app.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.javascript.AdvertisingBox;
import org.cocos2dx.javascript.AppActivity;
import velnotec.MyAppflyer;

public class UnityAdsManager {

    private static String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Passed as the last argument to initialize; false requests live ads.
     */
    private static boolean testMode = false;
    /**
     * Finish events are matched against this value; ShowUnityAd passes the same literal.
     */
    public static String UnityPlacementId = "rewardedVideo";

    public static Activity activity;

    public static void init(Activity context) {
        activity = context;

        UnityAds.initialize(context
                , unityGameID, new IUnityAdsListener() {

                    @Override
                    public void onUnityAdsReady(String placementId) {
                        AppActivity.myLog("dev_Unity_Ads ","onUnityAdsReady "+placementId);
                        MyAppflyer.getInstance().EventAd_fill(1,2,"unity","YOUR_UNITY_APP_ID","SUCCEEDED:");
                    }

                    @Override
                    public void onUnityAdsStart(String placementId) {
                        AppActivity.myLog("dev_Unity_Ads ","onUnityAdsStart "+placementId);
                        MyAppflyer.getInstance().EventAd_show(2,"unity","YOUR_UNITY_APP_ID",AdvertisingBox.AdsID);

                    }

                    @Override
                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                        AppActivity.myLog("dev_Unity_Ads ","onUnityAdsFinish "+placementId+" result "+result);
                        // Reward user, Placement completed.
                        if (placementId.equals(UnityPlacementId) && result == UnityAds.FinishState.COMPLETED) {
                            AppActivity.myLog("dev_Unity_Ads "," COMPLETED");
                            AdvertisingBox.setAdsState(1);
                            MyAppflyer.getInstance().EventAd_reward(AdvertisingBox.AdsID);
                        } else if (placementId.equals(UnityPlacementId) && result == UnityAds.FinishState.SKIPPED) {
                            // Do not reward user, Placement was skipped.
                            AppActivity.myLog("dev_Unity_Ads "," SKIPPED");
                            AdvertisingBox.setAdsState(3);
                        } else if (placementId.equals(UnityPlacementId) && result == UnityAds.FinishState.ERROR) {
                            // Handle reward Error
                            AppActivity.myLog("dev_Unity_Ads "," ERROR");
                            AdvertisingBox.setAdsState(2);
                        }
                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                        AppActivity.myLog("dev_Unity_Ads ","onUnityAdsError"+message);
                        // Errors are reported as a fill failure with 0 and state 2, whatever the
                        // placement.
                        MyAppflyer.getInstance().EventAd_fill(0,2,"unity","YOUR_UNITY_APP_ID","error:"+message);
                        AdvertisingBox.setAdsState(2);
                    }

                }
                , testMode);

    }

 	public static void  ShowUnityAd(){
 		// When Unity is not ready, nothing happens: no request event, no show and no state change.
 		if (UnityAds.isReady()){
            MyAppflyer.getInstance().EventAd_request(2,"unity","rewardedVideo");

            UnityAds.show(activity,"rewardedVideo");
            // State 5 is set after show is called.
            AdvertisingBox.setAdsState(5);
 		}
 	}

}
