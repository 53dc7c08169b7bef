package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads.FacebookInterstitialAds;
import app.ads.FacebookRewardedAds;
import app.ads.UnityAdsManager;

/**
 * The game's launcher activity: it starts the ad layer with the activity.
 */
public class AppActivity extends Activity {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean isDebug = false;

    public static void myLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdvertisingBox.getInstance().initActivity(this);
        // FacebookInterstitialAds reloads through FacebookRewardedAds.myactivity, so it comes second.
        FacebookRewardedAds.init(this);
        FacebookInterstitialAds.init(this);
        UnityAdsManager.init(this);
    }
}
