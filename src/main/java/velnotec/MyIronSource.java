/*
 * Wraps the IronSource SDK for interstitial and rewarded video ads. init stores the activity,
 * sends SDK log messages to the "coins" tag, enables four ad units and registers listeners. Of
 * those listeners, only onRewardedVideoAdRewarded does more than log: it sets AdvertisingBox state
 * 1. The readiness checks and play methods ask the SDK directly and record analytics events
 * through Utils.logSentFriendRequestEvent. That method depends on Utils.logger, which
 * Utils.Allinit assigns before it calls this init.
 */
package velnotec;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.cocos2dx.javascript.AdvertisingBox;

public class MyIronSource {
    /**
     * Assigned by init and passed to validateIntegration.
     */
    public static Activity activity ;
    public static void init(final Activity act) {
        activity = act ;
        // Registered before IronSource.init, so messages produced during initialization can reach
        // it.
        IronSource.setLogListener(new LogListener() {
            @Override
            public void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String s, int i) {
                Log.d("coins", "setLogListener==" + s);
            }
        });

        // Initialize the offerwall, interstitial, rewarded video and banner ad units
        IronSource.init(act, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        Log.d("coins", "init");

        // Closing the video or failing to show it changes no state here. After PlayReward has set
        // 5, the state changes only if the reward callback arrives.
        RewardedVideoListener rewardedVideoListener = new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                Log.d("coins", "onRewardedVideoAdOpened");
            }


            @Override
            public void onRewardedVideoAdClosed() {
                Log.d("coins", "onRewardedVideoAdClosed");
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {
                Log.d("coins", "onRewardedVideoAvailabilityChanged");
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Log.d("coins", "onRewardedVideoAdStarted");
            }

            @Override
            public void onRewardedVideoAdEnded() {
                Log.d("coins", "onRewardedVideoAdEnded");
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.d("coins", "onRewardedVideoAdRewarded");
                // The same value MyUnity sets when a rewarded placement completes.
                AdvertisingBox.setAdsState(1);
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                Log.d("coins", "onRewardedVideoAdShowFailed");
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                Log.d("coins", "onRewardedVideoAdClicked");
            }
        };
        IronSource.setRewardedVideoListener(rewardedVideoListener);
        // Every interstitial callback only logs, so interstitial outcomes never reach
        // AdvertisingBox.
        InterstitialListener interstitialListener = new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Log.d("coins", "onInterstitialAdReady");

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                Log.d("coins", "onInterstitialAdLoadFailed");
            }

            @Override
            public void onInterstitialAdOpened() {
                Log.d("coins", "onInterstitialAdOpened");
            }

            @Override
            public void onInterstitialAdClosed() {
                Log.d("coins", "onInterstitialAdClosed");
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.d("coins", "onInterstitialAdShowSucceeded");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.d("coins", "onInterstitialAdShowFailed");
            }

            @Override
            public void onInterstitialAdClicked() {
                Log.d("coins", "onInterstitialAdClicked");
            }
        };
        IronSource.setInterstitialListener(interstitialListener);
        // Written to the local log only. The event of the same name is sent a few lines below.
        Utils.myLog("reward_request_4");
//      Validates the SDK integration
        IntegrationHelper.validateIntegration(activity);
        // These events are counted at startup, before any readiness check.
        Utils.logSentFriendRequestEvent("interstitial_request_4");
        Utils.logSentFriendRequestEvent("reward_request_4");
    }

    /**
     * Each poll sends a request event whatever the answer, so request counts grow with the number
     * of checks, not with the number of loads.
     */
    public static boolean isCanShowInter() {
        Utils.logSentFriendRequestEvent("interstitial_request_4");
        return IronSource.isInterstitialReady();
    }

    /**
     * The SDK is asked for its ready interstitial. The show event is logged after the call
     * returns.
     */
    public static void PlayInter() {
        IronSource.showInterstitial();
        Utils.logSentFriendRequestEvent("interstitial_show_4");
    }

    public static boolean isCanShowReward() {
        boolean ss = IronSource.isRewardedVideoAvailable();
        Utils.myLog("IronSource-isCanShowReward="+ss);
        Utils.logSentFriendRequestEvent("reward_request_4");
        return ss;
    }

    public static void PlayReward() {
        // Set before showing, so the 1 written later by onRewardedVideoAdRewarded is the last
        // write when a reward is granted.
        AdvertisingBox.setAdsState(5);
        Utils.logSentFriendRequestEvent("reward_show_4");
        // The placement name is passed explicitly rather than left to the SDK default.
        IronSource.showRewardedVideo("DefaultRewardedVideo");
        Utils.myLog("reward_show_4");
    }


}
