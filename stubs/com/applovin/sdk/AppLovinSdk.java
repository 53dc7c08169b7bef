// Stand-in for AppLovin's AppLovinSdk (an ad service, not rebuilt here): one SDK for the app, whose
// ads answer on the main looper a moment later, as the SDK does; no server is asked.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    /**
     * Test switch, never set by the program: null fills every load and plays every video to the
     * end; "no fill" fails every load with 204; "skipped" stops every video half way.
     */
    public static String testAnswer = null;

    private static AppLovinSdk instance;
    private final AppLovinAdService adService = new AppLovinAdService();

    public static void initializeSdk(Context context) {
        Log.i("AppLovinSdk", "stand-in initialized");
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    /** The stand-in's own: runs an answer a moment later, for the ad classes of both packages. */
    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, 500);
    }
}
