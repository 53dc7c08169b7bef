/*
 * Central entry point for the ad wrappers. Allinit creates the Facebook event logger and then
 * initializes each network in a fixed order. logSentFriendRequestEvent sends each event name, plus
 * show_all and request_all aggregates. showInter posts a delayed AdMob interstitial, and
 * ShowUpgradeIntersititial triggers it on every third upgrade.
 */
package velnotec;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

public class Utils {
    static public AppEventsLogger logger ;
    public static void Allinit(Activity act) {
        // Must come before the network inits, because they call logSentFriendRequestEvent, which
        // uses logger.
        logger = AppEventsLogger.newLogger(act);
        MyFacebookIntersititialAd.init(act);
        MyFaceBookAd.init(act);
        MyAdmob.init(act);
        MyAppLovin.init(act);
        MyUnity.init(act);
        MyIronSource.init(act);
    }

    public static void showInter(){
        // Uses the Facebook interstitial handler, which is the main handler once its init has run,
        // for a one-second delay. The show then runs on MyFaceBookAd.myactivity's UI thread.
        MyFacebookIntersititialAd.mhandler.postDelayed(new Runnable() {
            public void run() {
                MyFaceBookAd.myactivity.runOnUiThread(new Runnable() {
                    public void run() {
                        MyAdmob.ShowAdmobInterstitialAd();
                    }
                });// UI线程 end
            }
        }, 1000);
    }
    public static void showReward(){
        MyAdmob.ShowAdmobVideo();
    }
    public static boolean IsCanShowReward(){
        return   MyFaceBookAd.isCanShowFBRewardVideo();
    }
    static public void RewardSuccess(){
    }
    public static void logappflyer(){
    }
    public static void logSentFriendRequestEvent(String ss){
        Bundle params = new Bundle();
        params.putString("AdClick",ss);
        logger.logEvent(ss, params);
        // "interstitial_show_1" logs itself and then show_all. A name containing both "show" and
        // "request" would add both aggregates.
        if (ss.indexOf("show") != -1){
            params = new Bundle();
            params.putString("show_all",ss);
            logger.logEvent("show_all", params);
        }
        if (ss.indexOf("request") != -1) {
            params = new Bundle();
            params.putString("request_all",ss);
            logger.logEvent("request_all", params);
        }
    }
    public static void myLog(String S) {
        Log.d("coins", S) ;
    }

    /**
     * Static and never reset, so the count runs for the life of the process.
     */
    public static  int upgradeCount = 0 ;
    public static void ShowUpgradeIntersititial(final String name){
        // Only names containing "upgrade" count. Calls 3, 6, 9 and so on show an interstitial, and
        // the others only log.
        if (name.indexOf("upgrade") != -1){
            upgradeCount++;
            myLog("升级第" + upgradeCount +"次");
            if (upgradeCount % 3 == 0){
                myLog("展示升级广告");
                showInter();
            }
        }

    }
}
