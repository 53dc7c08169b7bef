// Stand-in for Unity Ads' UnityAds (an ad service, not rebuilt here): no server is asked. A moment
// after initialize every placement holds an ad; a show plays one through its listeners and uses it
// up, and the SDK caches that placement's next ad a moment later, as Unity Ads does by itself.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /** The stand-in raises no SDK error of its own. */
    public enum UnityAdsError {}

    /**
     * Test switch, never set by the program: null plays every ad to COMPLETED; "skipped" and
     * "error" finish shows as SKIPPED and ERROR.
     */
    public static String testAnswer = null;

    /** The placement that isReady() without an id asks about, as set on the game's dashboard. */
    private static final String DEFAULT_PLACEMENT = "rewardedVideo";
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> usedUp = new HashSet<>();
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        listeners.add(listener);
        later(() -> {
            initialized = true;
            usedUp.clear();
            Log.i("UnityAds", "stand-in initialized for game " + gameId);
            ready(DEFAULT_PLACEMENT);
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReady() {
        return isReady(DEFAULT_PLACEMENT);
    }

    public static boolean isReady(String placementId) {
        return initialized && !usedUp.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            return;
        }
        usedUp.add(placementId);
        final FinishState result = "skipped".equals(testAnswer) ? FinishState.SKIPPED
                : "error".equals(testAnswer) ? FinishState.ERROR : FinishState.COMPLETED;
        later(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, result);
            }
            later(() -> {
                usedUp.remove(placementId);
                ready(placementId);
            });
        });
    }

    private static void ready(String placementId) {
        if (isReady(placementId)) {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsReady(placementId);
            }
        }
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, 500);
    }
}
