/*
 * Checks each entry point of the game's ad layer from launch to the result a caller sees: the
 * state polled from AdvertisingBox.callbackAds, whether slots are loaded or invalidated, and what
 * reached AppsFlyer, Facebook app events and the log. Each test starts from the plain answers and
 * cleared logs that the base class sets before it, launches through Start, then advances the main
 * looper with run so that delayed loads, shows and retries fire in simulated time. An assertion
 * made before a run sees the state before the posted answers, and one made after sees it once they
 * have fired.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.facebook.ads.AudienceNetworkAds;

import app.ads.FacebookInterstitialAds;
import app.ads.FacebookRewardedAds;
import app.ads.UnityAdsManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import velnotec.MyAppflyer;
import velnotec.MyFaceBookAd;
import velnotec.MyFacebookIntersititialAd;
import velnotec.MyIronSource;
import velnotec.Utils;

/** One test for each task of the ad layer, from the app's start to its result. */
public class JobsTest extends AppTestBase {
    @Test
    public void appStartsFromTheManifestAndTheNetworksLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CustomApplicationClass);
        // UserInformation is expected to hold four comma-separated fields: the second is two
        // numbers joined by '*', and the last two are the device model and the OS release.
        String[] info = CustomApplicationClass.UserInformation.split(",");
        assertEquals(4, info.length);
        assertTrue(info[1].matches("\\d+\\*\\d+"));
        assertEquals(Build.MODEL, info[2]);
        assertEquals(Build.VERSION.RELEASE, info[3]);
        // Audience Network is already initialized here, before any activity exists, so the
        // Application itself must have done it.
        assertTrue(AudienceNetworkAds.isInitialized(app));

        launchAndLoad();
        assertTrue(MyFaceBookAd.isCanShowFBRewardVideo());
        // AppsFlyer events are logged with the Application as context, not the activity.
        assertEquals(app, AppsFlyerEvents.context);
    }

    @Test
    public void activityStartsEveryNetwork() throws Exception {
        Start.launch();
        // Before the looper runs, every load is still pending, so the flag is false; the 1000 ms
        // run lets the answers arrive.
        assertFalse(AdvertisingBox.isAdsLoadFinish());
        run(1000);
        assertTrue(AdvertisingBox.isAdsLoadFinish());
        // logs matches the tag exactly, so the trailing space in "tata_AdMob_Ads " is part of the
        // tag and must stay.
        assertTrue(logs("tata_AdMob_Ads ").containsAll(Arrays.asList(
                "onAdLoaded id=0", "onAdLoaded id=3", "onRewardedVideoAdLoaded")));
        assertTrue(MyFacebookIntersititialAd.IsCanShowFBIntersititial());
        assertTrue(FacebookRewardedAds.isCanShowFBRewardVideo());
        assertTrue(FacebookInterstitialAds.interstitialAd[2].isAdLoaded());
        assertTrue(logs("dev_Unity_Ads ").contains("onUnityAdsReady rewardedVideo"));
        assertTrue(MyIronSource.isCanShowInter());
        assertTrue(MyIronSource.isCanShowReward());
        assertTrue(logs("AppLovinSdk").contains("ad loaded for zone YOUR_APPLOVIN_REWARD_ZONE_5"));
    }

    @Test
    public void rewardedVideoShowsFacebookFirstAndSucceeds() throws Exception {
        launchAndLoad();
        // Slot 3 is below 8, so it takes the video style; the poll reads 5 right after the show
        // and 1 once the ad has played through.
        AdvertisingBox.showAds(3);
        run(300);
        assertTrue(logs("dev_debug").contains("Show facebookvideo i=0"));
        assertEquals(5, AdvertisingBox.callbackAds());
        run(1000);
        // A shown ad is used up: it stays loaded but is marked invalidated until its next load.
        assertTrue(MyFaceBookAd.rewardedVideoAd[0].isAdInvalidated());
        assertEquals(1, AdvertisingBox.callbackAds());
    }

    @Test
    public void interstitialShowsFacebookOneSecondLater() throws Exception {
        launchAndLoad();
        // Slot 8 is an interstitial, and its show waits about a second: the ad is not yet used up
        // at 300 ms but is by 1300 ms.
        AdvertisingBox.showAds(8);
        run(300);
        assertFalse(MyFacebookIntersititialAd.interstitialAd[0].isAdInvalidated());
        run(1000);
        assertTrue(MyFacebookIntersititialAd.interstitialAd[0].isAdInvalidated());
        assertEquals("facebook", appsFlyer("GoVelnoTec_ad_request").get(0).get("source"));

        // Started with no network, the slots load again once it is back.
        launchWithoutNetwork();
        // launchWithoutNetwork leaves slot 3 unloaded because its load failed with 1001; after the
        // error is cleared, a retry loads it within two seconds.
        assertFalse(MyFacebookIntersititialAd.interstitialAd[3].isAdLoaded());
        run(2000);
        assertTrue(MyFacebookIntersititialAd.interstitialAd[3].isAdLoaded());
    }

    @Test
    public void pollKeepsASuccessThroughAClose() {
        // A success followed by a close still polls as 1, so the reward survives the close; once 2
        // has been polled, a later 3 or 5 polls exactly as set.
        AdvertisingBox.setAdsState(1);
        AdvertisingBox.setAdsState(3);
        assertEquals(1, AdvertisingBox.callbackAds());
        AdvertisingBox.setAdsState(2);
        assertEquals(2, AdvertisingBox.callbackAds());
        AdvertisingBox.setAdsState(3);
        assertEquals(3, AdvertisingBox.callbackAds());
        AdvertisingBox.setAdsState(5);
        assertEquals(5, AdvertisingBox.callbackAds());
    }

    @Test
    public void adsLoadFinishFollowsAdvertisingBoxOwnAdmobInterstitials() throws Exception {
        AppActivity activity = launchAndLoad();
        assertTrue(AdvertisingBox.isAdsLoadFinish());
        // Calling initActivity again clears the flag until AdvertisingBox's own AdMob
        // interstitials reload, which shows that the flag tracks those loads and not the other
        // networks.
        AdvertisingBox.getInstance().initActivity(activity);
        assertFalse(AdvertisingBox.isAdsLoadFinish());
        run(1000);
        assertTrue(AdvertisingBox.isAdsLoadFinish());
    }

    @Test
    public void canShowRewardOnceFacebookHasLoaded() throws Exception {
        Start.launch();
        assertFalse(AdvertisingBox.isCanShowAdmobRewardVideo());
        run(1000);
        assertTrue(AdvertisingBox.isCanShowAdmobRewardVideo());
    }

    @Test
    public void showRewardPlaysFacebookToSuccess() throws Exception {
        launchAndLoad();
        // showReward plays the Facebook reward at once (poll 5), and its first ad request names
        // the first Facebook reward placement.
        Utils.showReward();
        assertEquals(5, AdvertisingBox.callbackAds());
        run(1000);
        assertEquals(1, AdvertisingBox.callbackAds());
        assertEquals("YOUR_FB_REWARD_PLACEMENT_ID_1", appsFlyer("GoVelnoTec_ad_request").get(0).get("platform_id"));
    }

    @Test
    public void showInterShowsFacebookTwoSecondsLater() throws Exception {
        launchAndLoad();
        Utils.showInter();
        // The interstitial appears about two seconds after showInter, somewhere between 1900 and
        // 2100 ms.
        run(1900);
        assertFalse(MyFacebookIntersititialAd.interstitialAd[0].isAdInvalidated());
        run(200);
        assertTrue(MyFacebookIntersititialAd.interstitialAd[0].isAdInvalidated());
    }

    @Test
    public void everyThirdUpgradeShowsAnInterstitial() throws Exception {
        launchAndLoad();
        // upgradeCount is static, so it is reset here to keep earlier calls from shifting the
        // count; three calls leave the ad unshown, and the fifth call shows it.
        Utils.upgradeCount = 0;
        Utils.ShowUpgradeIntersititial("upgrade_rod");
        Utils.ShowUpgradeIntersititial("buy_boat");
        Utils.ShowUpgradeIntersititial("upgrade_hook");
        run(2500);
        assertFalse(MyFacebookIntersititialAd.interstitialAd[0].isAdInvalidated());
        Utils.ShowUpgradeIntersititial("buy_bait");
        Utils.ShowUpgradeIntersititial("upgrade_line");
        run(2500);
        assertTrue(MyFacebookIntersititialAd.interstitialAd[0].isAdInvalidated());
    }

    @Test
    public void ironSourcePlaysItsInterstitialAndReward() throws Exception {
        launchAndLoad();
        assertTrue(MyIronSource.isCanShowInter());
        MyIronSource.PlayInter();
        // PlayInter uses up the IronSource interstitial at once, so it can't be shown again until
        // it reloads.
        assertFalse(MyIronSource.isCanShowInter());
        run(1000);
        assertTrue(logs("coins").contains("onInterstitialAdClosed"));

        assertTrue(MyIronSource.isCanShowReward());
        MyIronSource.PlayReward();
        assertEquals(5, AdvertisingBox.callbackAds());
        run(1000);
        assertEquals(1, AdvertisingBox.callbackAds());
    }

    @Test
    public void facebookRewardedAdsSucceedsAndReloadsTheSlot() throws Exception {
        launchAndLoad();
        assertTrue(FacebookRewardedAds.isCanShowFBRewardVideo());
        // fbrewardID is the reward slot the next show will use.
        assertEquals(0, FacebookRewardedAds.fbrewardID);
        FacebookRewardedAds.ShowAd();
        assertEquals(5, AdvertisingBox.callbackAds());
        run(1000);
        assertEquals(1, AdvertisingBox.callbackAds());
        assertTrue(FacebookRewardedAds.isCanShowFBRewardVideo());
        // While slot 0 is spent, the index moves to 1, so a show is still possible; two more
        // seconds later it is back at 0.
        assertEquals(1, FacebookRewardedAds.fbrewardID);
        run(2000);
        assertTrue(FacebookRewardedAds.isCanShowFBRewardVideo());
        assertEquals(0, FacebookRewardedAds.fbrewardID);

        // Started with no network, the slots load again once it is back.
        launchWithoutNetwork();
        assertFalse(FacebookRewardedAds.isCanShowFBRewardVideo());
        run(2000);
        assertTrue(FacebookRewardedAds.isCanShowFBRewardVideo());
    }

    @Test
    public void facebookInterstitialAdsShowsLaterAndReloads() throws Exception {
        launchAndLoad();
        // showAdWithDelay(1) shows slot 1 between 900 and 1100 ms, and within three more seconds
        // the slot has loaded again and is no longer invalidated.
        FacebookInterstitialAds.showAdWithDelay(1);
        run(900);
        assertFalse(FacebookInterstitialAds.interstitialAd[1].isAdInvalidated());
        run(200);
        assertTrue(FacebookInterstitialAds.interstitialAd[1].isAdInvalidated());
        run(3000);
        assertTrue(FacebookInterstitialAds.interstitialAd[1].isAdLoaded());
        assertFalse(FacebookInterstitialAds.interstitialAd[1].isAdInvalidated());

        // Started with no network, the slots load again once it is back.
        launchWithoutNetwork();
        assertFalse(FacebookInterstitialAds.interstitialAd[1].isAdLoaded());
        run(2000);
        assertTrue(FacebookInterstitialAds.interstitialAd[1].isAdLoaded());
    }

    @Test
    public void unityAdsManagerPlaysToCompletion() throws Exception {
        launchAndLoad();
        UnityAdsManager.ShowUnityAd();
        assertEquals(5, AdvertisingBox.callbackAds());
        run(2000);
        assertEquals(1, AdvertisingBox.callbackAds());
        // The Unity completion line starts with a space, and the tag ends with one; both have to
        // match exactly.
        assertTrue(logs("dev_Unity_Ads ").contains(" COMPLETED"));
    }

    @Test
    public void analyticsReachAppsFlyerAndFacebook() throws Exception {
        launchAndLoad();
        // Clearing after launch leaves only the events made by the calls below, which then line up
        // one-to-one, in order, with AppsFlyerEvents.names.
        clearLogs();
        MyAppflyer.logappflyer(1, "unity", "id");
        MyAppflyer.EventOnlineTimeLong("10");
        MyAppflyer.EventComeBackGame("20");
        MyAppflyer.EventAf_channel(0, "about");
        MyAppflyer.EventAd_request(2, "unity", "id");
        MyAppflyer.EventAd_fill(1, 2, "unity", "id", "SUCCEEDED");
        MyAppflyer.EventAd_show(2, "unity", "id", 0);
        MyAppflyer.EventAd_click(2, "unity", "id", 11);
        MyAppflyer.EventAd_reward(5);
        assertEquals(Arrays.asList("GoVelnoTec_ad_request", "GoVelnoTec_app_leave", "GoVelnoTec_app_resume",
                "GoVelnoTec_af_channel", "GoVelnoTec_ad_request", "GoVelnoTec_ad_fill", "GoVelnoTec_ad_show",
                "GoVelnoTec_ad_click", "GoVelnoTec_video_reward"), AppsFlyerEvents.names);
        // Entry 7 is the ad_click call, whose last argument 11 is recorded as location
        // "GetReward"; entry 8 holds the reward count 5 as the string "5".
        assertEquals("GetReward", AppsFlyerEvents.values.get(7).get("location"));
        assertEquals("5", AppsFlyerEvents.values.get(8).get("entry"));

        Utils.logSentFriendRequestEvent("interstitial_show_1");
        // A name with "show" in it also produces a "show_all" event, whose show_all parameter
        // carries the original name.
        assertEquals(Arrays.asList("interstitial_show_1", "show_all"), facebookEventNames());
        assertEquals("interstitial_show_1", facebookEvents().get(1).getString("show_all"));
    }
}
