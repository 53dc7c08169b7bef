/*
 * Loads and shows AppLovin interstitials and rewarded videos for five zones, indexed 0 to 4. init
 * must run first. It stores the Activity, creates the one interstitial dialog, requests an
 * interstitial per zone into loadedAd and preloads a rewarded ad per zone. Readiness checks and ad
 * closes schedule reloads on MyFacebookIntersititialAd.mhandler: 1 s later for interstitials, 2 s
 * for rewarded. The reload then runs on the UI thread. Fill, show and reward outcomes go to
 * MyAppflyer and to AdvertisingBox state.
 */
package velnotec;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import org.cocos2dx.javascript.AdvertisingBox;

public class MyAppLovin {

    /**
     * InterKey and RewardKey both need five entries, because every loop and array here runs over
     * indexes 0 to 4.
     */
    public static String[] InterKey = new String[]{"YOUR_APPLOVIN_INTER_ZONE_1", "YOUR_APPLOVIN_INTER_ZONE_2",
            "YOUR_APPLOVIN_INTER_ZONE_3", "YOUR_APPLOVIN_INTER_ZONE_4", "YOUR_APPLOVIN_INTER_ZONE_5"};
    public static String[] RewardKey = new String[]{"YOUR_APPLOVIN_REWARD_ZONE_1", "YOUR_APPLOVIN_REWARD_ZONE_2",
            "YOUR_APPLOVIN_REWARD_ZONE_3", "YOUR_APPLOVIN_REWARD_ZONE_4", "YOUR_APPLOVIN_REWARD_ZONE_5"};

    public static Activity Myactivity;
    /**
     * An entry is non-null once an interstitial for that zone has arrived, and is cleared again
     * when that ad is hidden.
     */
    private static AppLovinAd[] loadedAd = new AppLovinAd[5];
    /**
     * A single dialog is shared by all five zones, so each showInter call replaces its display
     * listener with one bound to the latest index.
     */
    private static AppLovinInterstitialAdDialog interstitialAd;
    private static AppLovinIncentivizedInterstitial[] myRewardIncent = new AppLovinIncentivizedInterstitial[5];

    public static void init(Activity context) {
        Myactivity = context;
        AppLovinSdk.initializeSdk(context);
        // Only the dialog is guarded against a second init; the loads and reward objects are
        // created again on every call.
        if (interstitialAd == null) {
            interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context);
        }
        for (int i = 0; i < 5; ++i) {
            final int index = i;
            AppLovinSdk.getInstance(context.getApplicationContext()).getAdService().loadNextAdForZoneId(InterKey[i], new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                    loadedAd[index] = ad;
                    // Type 1 marks interstitial events and type 2 rewarded ones, throughout this
                    // class.
                    MyAppflyer.EventAd_fill(1, 1, "appLovin", "appLovin", "SUCCESS");
                }

                @Override
                public void failedToReceiveAd(int error) {
                    MyAppflyer.EventAd_fill(0, 1, "appLovin", "appLovin", "error:" + error);
                    Utils.myLog("Applovin插页failedToReceiveAd=error:" + error);
                }
            });
            Utils.logSentFriendRequestEvent("interstitial_request_5");
            // Each zone keeps its own rewarded object, which later readiness checks, reloads and
            // show calls use by index.
            myRewardIncent[i] = AppLovinIncentivizedInterstitial.create(RewardKey[i], AppLovinSdk.getInstance(context));
            myRewardIncent[i].preload(RewardLoadListener);
            Utils.logSentFriendRequestEvent("reward_request_5");
        }
    }

    /**
     * Expects isInterAdReady(index) to have returned true, so that loadedAd[index] holds an ad.
     */
    public static void showInter(final int index) {
        Utils.myLog("interstitial_show_5");
        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                // Location 1 resolves to "DoubleMoney" in MyAppflyer's location table, whichever
                // zone was shown.
                MyAppflyer.EventAd_show(1, "appLovin", "-1", 1);
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                // Clearing the slot before the reload makes isInterAdReady report false until the
                // new ad arrives.
                loadedAd[index] = null;
                ApplovinInterAdToLoadVideo(index);
            }
        });
        interstitialAd.showAndRender(loadedAd[index]);
        Utils.logSentFriendRequestEvent("interstitial_show_5");
        MyAppflyer.EventAd_request(1, "appLovin", "appLovin");
    }

    /**
     * This is not a pure query: each call that finds no ad posts another delayed load, so repeated
     * polling can queue several requests for one zone.
     */
    public static boolean isInterAdReady(final int index) {
        boolean isloaded = interstitialAd != null && loadedAd[index] != null;
        Utils.myLog("AppLovin--interstitial_isInterAdReady==" + index + "==" + isloaded);
        if (!isloaded) {
            ApplovinInterAdToLoadVideo(index);
        }
        return isloaded;
    }

    public static void ApplovinInterAdToLoadVideo(final int index) {
        // Depends on mhandler from the Facebook interstitial wrapper and on Myactivity set by
        // init.
        MyFacebookIntersititialAd.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Myactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.logSentFriendRequestEvent("interstitial_request_5");
                        AppLovinSdk.getInstance(Myactivity.getApplicationContext()).getAdService().loadNextAdForZoneId(InterKey[index], new AppLovinAdLoadListener() {
                            @Override
                            public void adReceived(AppLovinAd ad) {
                                // A successful reload refills the same slot that showInter and
                                // isInterAdReady read.
                                loadedAd[index] = ad;
                                MyAppflyer.EventAd_fill(1, 1, "appLovin", "appLovin", "SUCCESS");
                            }

                            @Override
                            public void failedToReceiveAd(int error) {
                                MyAppflyer.EventAd_fill(0, 1, "appLovin", "appLovin", "error:" + error);
                                Utils.myLog("Applovin插页failedToReceiveAd=error:" + error);
                            }
                        });
                    }
                });
            }
        }, 1000);
    }

    public static void ApplovinRewardAdToLoadVideo(final int index) {
        MyFacebookIntersititialAd.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Myactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.logSentFriendRequestEvent("reward_request_5");
                        // Reuses the zone's existing rewarded object and the shared listener
                        // rather than creating a new one.
                        myRewardIncent[index].preload(RewardLoadListener);
                    }
                });
            }
        }, 2000);
    }

    /**
     * One listener serves all five zones, so its fill events do not say which zone loaded or
     * failed.
     */
    public static AppLovinAdLoadListener RewardLoadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd ad) {
            MyAppflyer.EventAd_fill(1, 2, "appLovin","appLovin", "SUCCEEDED");
        }

        @Override
        public void failedToReceiveAd(int error) {
            Utils.myLog("Applovin视频failedToReceiveAd=error:" + error);
            MyAppflyer.EventAd_fill(0, 2, "appLovin", "-1", "error:" + error);
        }
    };

    private static AppLovinAdVideoPlaybackListener PlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd ad) {
            MyAppflyer.EventAd_show(2, "appLovin", "-1", 1);
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
            // A full view sets state 1 and logs reward entry 5; a partial view sets state 3 and
            // logs no reward.
            if (fullyWatched) {
                AdvertisingBox.setAdsState(1);
                MyAppflyer.EventAd_reward(5);
            } else {
                AdvertisingBox.setAdsState(3);
            }
        }
    };

    public static boolean isRewardAdReady(final int index) {
        // As with interstitials, a false result schedules a preload 2 s later as a side effect.
        boolean adisload = myRewardIncent[index].isAdReadyToDisplay();
        Utils.myLog("AppLovin--reward_isInterAdReady==" + index + "==" + adisload);
        if (!adisload) {
            ApplovinRewardAdToLoadVideo(index);
        }
        return adisload;
    }

    public static void showReward(final int index) {
        Utils.myLog("reward_show_5");
        // The shared PlaybackListener decides the reward outcome; this display listener only
        // schedules the next preload when the ad closes.
        myRewardIncent[index].show(Myactivity, null, PlaybackListener, new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {
                ApplovinRewardAdToLoadVideo(index);
                Utils.logSentFriendRequestEvent("reward_request_5");
            }
        });

        // State 5 is set right after show is called, before any playback callback changes it to 1
        // or 3.
        AdvertisingBox.setAdsState(5);
        Utils.logSentFriendRequestEvent("reward_show_5");
        MyAppflyer.EventAd_request(2, "appLovin", "appLovin");
    }

}
