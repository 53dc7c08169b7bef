/*
 * Keeps four Facebook interstitial slots filled and shows them on request. init must run first: it
 * creates one InterstitialAd per placement, attaches a listener that reports each slot's events to
 * MyAppflyer, and starts the first load. Until then the array entries are null. Reloads and
 * delayed shows are posted to mhandler, which init replaces with AppActivity.mainHandler.
 * IsCanShowFBIntersititial polls the slots, and showAdWithDelay displays one chosen by index.
 */
package velnotec;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.cocos2dx.javascript.AppActivity;

/**
 * Four Facebook interstitial slots, each loaded at init and reloaded 2 s after it fails to load, is
 * displayed, or when a check finds it invalidated.
 */
public class MyFacebookIntersititialAd {
    public static String TAG = "MyFacebookIntersititialAd";
//定义一个全局的广告实例--4个 支持多次加载
    public static InterstitialAd[] interstitialAd = new InterstitialAd[4];
    //定义一个延时的hander
    public static Handler mhandler = new Handler() {};
    /**
     * An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    static public String getFacebookId(int i){
        String id[] = new String[]{"YOUR_FACEBOOK_PLACEMENT_ID_1","YOUR_FACEBOOK_PLACEMENT_ID_2","YOUR_FACEBOOK_PLACEMENT_ID_3","YOUR_FACEBOOK_PLACEMENT_ID_4"};
        return id[i];
    }
    public static void init(final Activity act){
        // From here on, every delayed show and reload is posted to the app's main handler instead
        // of the field's initial handler.
        mhandler = AppActivity.mainHandler ;
//循环创建facebook广告实例
        for (int i = 0 ; i < 4 ; i++){
        // Copied into a final local because the anonymous listener must capture the slot number,
        // and the loop variable i changes on each pass.
        final int index = i ;
        interstitialAd[index] = new InterstitialAd(act, getFacebookId(index));
        // Set listeners for the Interstitial Ad
        interstitialAd[index].setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
                // Showing an ad uses it up, so the reload is scheduled as soon as it is displayed,
                // not when it is dismissed.
                adCloseDelayToLoadVideo(index);
                MyAppflyer.EventAd_show(1,"facebook","placementId=" + getFacebookId(index),index);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                // Each failure schedules another load two seconds later, so a placement that keeps
                // failing is retried every two seconds.
                adCloseDelayToLoadVideo(index);
                // Passes 0 and the SDK's error message, where onAdLoaded passes 1 and "SUCCEEDED".
                MyAppflyer.EventAd_fill(0,1,"facebook","placementId=" + getFacebookId(index),adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                MyAppflyer.EventAd_fill(1,1,"facebook","placementId=" + getFacebookId(index),"SUCCEEDED");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
                MyAppflyer.EventAd_click(1,"facebook","placementId=" + getFacebookId(index),index);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // The listener is attached before the load starts, so it receives this load's callbacks.
        interstitialAd[index].loadAd();
        Utils.logSentFriendRequestEvent("interstitial_request_1");
        }//循环end
    }
    /**
     * Scans slots 0 to 3 in order and returns true at the first slot that is loaded and not
     * invalidated. Along the way it schedules a reload for every loaded slot that has been
     * invalidated. Example: slot 0 unloaded, slot 1 loaded but invalidated, slot 2 valid gives a
     * reload of slot 1 and true. The caller is not told which slot passed.
     */
    public static boolean IsCanShowFBIntersititial(){
        for (int i = 0 ; i < 4 ; i++){
            final int index = i ;
            boolean IS = interstitialAd[i].isAdLoaded();
            Utils.myLog("IsCanShowFBIntersititial="+i+"="+IS);
            if (IS){ //是否加载完成
                //在这里因为无法判定是否看过，所以暂时以成功加载广告为可以播放
                //如果已经展示过了  就尝试再加载
                if (!interstitialAd[i].isAdInvalidated()) {
                    return true;

                }else {
                    adCloseDelayToLoadVideo(index);
                }
            }
        }
        // Reached when no slot is usable, including when every loaded slot was invalidated and is
        // now queued for reload.
        return false;
    }
    // 延时1s后展示指定的插页广告
    public static void showAdWithDelay(final int i ) {
        // The show runs 1000 ms later on mhandler's thread.
        mhandler.postDelayed(new Runnable() {
            public void run() {
                Utils.myLog("MyFaceBook插页Ad-显示fb ID=="+ i);
                interstitialAd[i].show();
                Utils.logSentFriendRequestEvent("interstitial_show_1");
                MyAppflyer.EventAd_request(1,"facebook",getFacebookId(i));
            }
        }, 1000);
    }

    // 延时去load 视频广告
    public static void adCloseDelayToLoadVideo(final int i) {
        // 利用计时器，2s后在UI线程重新加载广告
        mhandler.postDelayed(new Runnable() {
            public void run() {
                // The timer runs on mhandler, then loadAd moves to the UI thread of
                // MyAdmob.myactivity.
                MyAdmob.myactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The same InterstitialAd object is reloaded, so the listener attached in
                        // init keeps handling this slot.
                        interstitialAd[i].loadAd();
                        Utils.logSentFriendRequestEvent("interstitial_request_1");
                    }
                });
            }
        }, 2000);
    }
}
