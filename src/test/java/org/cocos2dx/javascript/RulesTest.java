/*
 * Pins down the rules that the ad layer's jobs rest on: slot-to-style mapping, the fallback order
 * between networks for videos and interstitials, Facebook's retry delays, how Unity and AppLovin
 * results become poll states, and the fields that AppsFlyer and Facebook events carry. The
 * fallback tests call a show method over and over, so that each call spends the ad it picks and
 * the next call falls through to the next source. They read that order back from the shown log
 * lines or from the sources of the AppsFlyer ad requests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.ads.UnityAds;

import app.ads.AdmobAds;
import app.ads.UnityAdsManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import velnotec.MyAdmob;
import velnotec.MyAppLovin;
import velnotec.MyAppflyer;
import velnotec.MyFaceBookAd;
import velnotec.MyUnity;
import velnotec.Utils;

/** The rules that the jobs rest on, each through the running app. */
public class RulesTest extends AppTestBase {
    @Test
    public void adsStyleMapsSlotsZeroToSevenToVideoAndEightToElevenToInterstitial() {
        for (int id = 0; id < 12; id++) {
            AdvertisingBox.AdsID = id;
            assertEquals(id < 8 ? 2 : 1, AdvertisingBox.getAdsStyle());
        }
        // The AdMob interstitial id is indexed by slot minus 8, so slot 11 gives index 3, the
        // fourth id.
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID_4", AdvertisingBox.getInstance().getAdmobAdsId(11 - 8));
    }

    /** Each call uses up the ad it shows, so the calls walk the whole order. */
    @Test
    public void admobAdsVideoOrderIsFacebookAppLovinAdmobPerRoundThenUnityThenNothing() throws Exception {
        launchAndLoad();
        // Fifteen calls give fourteen shows: four Facebook, four AppLovin, three AdMob (starting
        // from the second round) and three Unity; the fifteenth finds nothing left.
        for (int call = 0; call < 15; call++) {
            AdmobAds.ShowAdmobVideo();
        }
        assertEquals(Arrays.asList("Show facebookvideo i=0", "Show Applovin i=0",
                "Show facebookvideo i=1", "Show Applovin i=1", "Show Admobvideo position=0",
                "Show facebookvideo i=2", "Show Applovin i=2", "Show Admobvideo position=1",
                "Show facebookvideo i=3", "Show Applovin i=3", "Show Admobvideo position=2",
                "show unityVideo j=0", "show unityVideo j=1", "show unityVideo j=2"), shown());
    }

    @Test
    public void admobAdsInterstitialOrderIsFacebookAppLovinAdmobThenUnity() throws Exception {
        launchAndLoad();
        AdmobAds.ShowAdmobInterstitialAd();
        run(1100);
        assertEquals("facebook", appsFlyer("GoVelnoTec_ad_request").get(0).get("source"));

        // The error code is never reset in this test, so Facebook fails for every later launch as
        // well, and the final block sees only AdMob and Unity.
        AudienceNetworkAds.testErrorCode = 1001;
        launchAndLoad();
        clearLogs();
        AdmobAds.ShowAdmobInterstitialAd();
        assertTrue(logs("coins").contains("interstitial_show_5"));

        // A new process starts with no AppLovin interstitial fetched.
        Field loaded = MyAppLovin.class.getDeclaredField("loadedAd");
        loaded.setAccessible(true);
        loaded.set(null, new AppLovinAd[5]);
        AppLovinSdk.testAnswer = "no fill";
        launchAndLoad();
        clearLogs();
        // Seven calls give six shows, three AdMob and then three Unity, and the seventh call shows
        // nothing.
        for (int call = 0; call < 7; call++) {
            AdmobAds.ShowAdmobInterstitialAd();
        }
        assertEquals(Arrays.asList("Show AdmobInter position=0", "Show AdmobInter position=1",
                "Show AdmobInter position=2", "show unity j=0", "show unity j=1", "show unity j=2"), shown());
    }

    @Test
    public void myAdmobVideoOrderIsFacebookUnityAppLovinPerSlotThenAppLovinFourThenFailed() throws Exception {
        launchAndLoad();
        clearLogs();
        // Thirteen calls give twelve requests: three rounds of Facebook, Unity and AppLovin, a
        // fourth Facebook and AppLovin, then one more AppLovin; after that, the poll reads 2.
        for (int call = 0; call < 13; call++) {
            MyAdmob.ShowAdmobVideo();
        }
        List<String> sources = new ArrayList<>();
        for (Map<String, Object> request : appsFlyer("GoVelnoTec_ad_request")) {
            sources.add((String) request.get("source"));
        }
        assertEquals(Arrays.asList("facebook", "unity", "appLovin", "facebook", "unity", "appLovin",
                "facebook", "unity", "appLovin", "facebook", "appLovin", "appLovin"), sources);
        assertEquals(2, AdvertisingBox.callbackAds());
    }

    @Test
    public void facebookRewardRetriesAfterSixtySecondsOnNoFillAndFifteenOtherwise() throws Exception {
        // Error 2000 brings a retry about fifteen seconds later (unloaded at 15 s after launch,
        // loaded by 16 s); error 1001 waits about sixty seconds.
        AudienceNetworkAds.testErrorCode = 2000;
        launchAndLoad();
        AudienceNetworkAds.testErrorCode = 0;
        run(14000);
        assertFalse(MyFaceBookAd.isCanShowFBRewardVideo());
        run(1000);
        assertTrue(MyFaceBookAd.isCanShowFBRewardVideo());

        launchWithoutNetwork();
        run(58000);
        assertFalse(MyFaceBookAd.isCanShowFBRewardVideo());
        run(2000);
        assertTrue(MyFaceBookAd.isCanShowFBRewardVideo());
    }

    @Test
    public void unityFinishSetsCompletedSkippedOrErrorForItsOwnPlacementOnly() throws Exception {
        launchAndLoad();
        UnityAds.testAnswer = "skipped";
        UnityAdsManager.ShowUnityAd();
        run(600);
        assertEquals(3, AdvertisingBox.callbackAds());

        // testAnswer is still "skipped" here, so this reward placement also finishes as 3.
        MyUnity.ShowUnityRewardAd(0);
        run(600);
        assertEquals(3, AdvertisingBox.callbackAds());

        UnityAds.testAnswer = "error";
        MyUnity.ShowUnityRewardAd(1);
        run(600);
        assertEquals(2, AdvertisingBox.callbackAds());

        UnityAds.testAnswer = null;
        MyUnity.ShowUnityRewardAd(2);
        run(600);
        assertEquals(1, AdvertisingBox.callbackAds());

        // An interstitial placement's finish leaves the poll at the 5 that its show set.
        MyUnity.ShowUnityInterAd(0);
        run(2000);
        assertEquals(5, AdvertisingBox.callbackAds());
    }

    @Test
    public void appLovinRewardSucceedsOnAFullViewAndClosesOnAPartialOne() throws Exception {
        launchAndLoad();
        MyAppLovin.showReward(0);
        assertEquals(5, AdvertisingBox.callbackAds());
        // AppLovin answers 500 ms after the show, so 600 ms is enough for the poll to turn from 5
        // to 1.
        run(600);
        assertEquals(1, AdvertisingBox.callbackAds());
        assertEquals("5", appsFlyer("GoVelnoTec_video_reward").get(0).get("entry"));

        // "skipped" stops playback half way, and a partial view polls as 3.
        AppLovinSdk.testAnswer = "skipped";
        MyAppLovin.showReward(1);
        run(600);
        assertEquals(3, AdvertisingBox.callbackAds());
    }

    @Test
    public void fillSourceTakesTheErrorOnlyOnAFailureAndChannelTakesAboutOnlyFromOne() throws Exception {
        launchWithoutNetwork();
        // The fill source carries the error code only when the load fails; a later good launch
        // reports state 1 with the plain source.
        assertEquals(0, facebookInterstitialFill().get("state"));
        assertEquals("facebookerror 1001", facebookInterstitialFill().get("source"));
        launchAndLoad();
        assertEquals(1, facebookInterstitialFill().get("state"));
        assertEquals("facebook", facebookInterstitialFill().get("source"));

        clearLogs();
        MyAppflyer.EventAf_channel(1, "ad");
        MyAppflyer.EventAf_channel(2, "ad");
        // Only channel type 1 keeps the about value; type 2 records none.
        assertEquals("ad", AppsFlyerEvents.values.get(0).get("about"));
        assertNull(AppsFlyerEvents.values.get(1).get("about"));
    }

    @Test
    public void facebookEventsAddShowAllAndRequestAllByName() throws Exception {
        launchAndLoad();
        clearLogs();
        Utils.logSentFriendRequestEvent("reward_request_4");
        Utils.logSentFriendRequestEvent("show_request");
        Utils.logSentFriendRequestEvent("upgrade");
        // A "show" name adds show_all and a "request" name adds request_all, each after the
        // original event; a name with both gets show_all first, and a name with neither adds
        // nothing.
        assertEquals(Arrays.asList("reward_request_4", "request_all",
                "show_request", "show_all", "request_all", "upgrade"), facebookEventNames());
    }

    /** What AdmobAds logged as shown, in order. */
    private static List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (String message : logs("dev_debug")) {
            // The prefix check ignores case because the show lines use both "Show" and "show".
            if (message.toLowerCase().startsWith("show ")) {
                shown.add(message);
            }
        }
        return shown;
    }

    /** The last fill that the first Facebook interstitial slot reported. */
    private static Map<String, Object> facebookInterstitialFill() {
        Map<String, Object> last = null;
        for (Map<String, Object> fill : appsFlyer("GoVelnoTec_ad_fill")) {
            // Every fill for this placement is checked and the last one kept, so the newest
            // launch's result wins; the result is null when no fill matched.
            if ("placementId=YOUR_FACEBOOK_PLACEMENT_ID_1".equals(fill.get("platform_id"))) {
                last = fill;
            }
        }
        return last;
    }
}
