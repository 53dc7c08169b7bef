// Stand-in for Facebook Audience Network's AudienceNetworkAds (an ad service, not rebuilt here): no
// server is asked; this stand-in's ads answer on the main looper a moment later, as the SDK does.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AudienceNetworkAds {
    /** Test switch, never set by the program: a code other than 0 makes every load fail with it. */
    public static int testErrorCode = 0;
    private static boolean initialized;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {}

    public static void initialize(Context context) {
        initialized = true;
        Log.i("AudienceNetworkAds", "stand-in initialized");
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    /** The stand-in runs no process of its own. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, 500);
    }
}
