/*
 * Sends the app's ad and session events to AppsFlyer. init starts the SDK and stores the context
 * that every later event uses, so it must run before any Event method. Each method builds a fresh
 * map of values and passes it under a fixed event name to one private logging helper. Ad events
 * carry a type (1 interstitial, 2 rewarded, as the ad wrappers call them), a source network and a
 * platform id.
 */
package velnotec;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class MyAppflyer {
    private static final String TAG_AF = "keke_AppsFlyer ";

    /**
     * A per-instance field, so it is not shared between the separate objects getInstance returns.
     */
    public long onLineTime = 0;
    private static Context myContext;

    /**
     * Creates a new object on every call rather than returning a shared one.
     */
    public static MyAppflyer getInstance() {
        return new MyAppflyer();
    }

    public static void init(Context context, Application application) {
        myContext = context;
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, application);
        AppsFlyerLib.getInstance().start(application);
    }

    /**
     * Produces the same event name and keys as EventAd_request.
     */
    public static void logappflyer(int iAdType, String pName, String adplatid) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("type", iAdType);
        eventValue.put("source", pName);
        eventValue.put("platform_id", adplatid);
        myAnalysisEvent("GoVelnoTec_ad_request", eventValue);
    }

    public static void EventOnlineTimeLong(String Timelong) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("OfflineTimeLong", Timelong);
        myAnalysisEvent("GoVelnoTec_app_leave", eventValue);
    }

    public static void EventComeBackGame(String OffLineTime) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("ComeBackGame", OffLineTime);
        myAnalysisEvent("GoVelnoTec_app_resume", eventValue);
    }

    public static void EventAf_channel(int userfrom, String about) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("userfrom", userfrom);
        // The "about" key is only sent when userfrom is 1; other values send userfrom alone.
        if (userfrom == 1) {
            eventValue.put("about", about);
        }
        myAnalysisEvent("GoVelnoTec_af_channel", eventValue);
    }

    public static void EventAd_request(int type, String source, String platformId) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("type", type);
        eventValue.put("source", source);
        eventValue.put("platform_id", platformId);
        myAnalysisEvent("GoVelnoTec_ad_request", eventValue);
    }

    public static void EventAd_fill(int isfill, int type, String source, String id, String error) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("state", isfill);
        eventValue.put("type", type);
        // On failure the error is appended with no separator. For example, source "appLovin" with
        // error "error:7" becomes "appLovinerror:7"; on success the source is sent unchanged.
        eventValue.put("source", source + (isfill == 0 ? error : ""));
        eventValue.put("platform_id", id);
        myAnalysisEvent("GoVelnoTec_ad_fill", eventValue);
    }

    public static void EventAd_show(int type, String source, String platformId, int location) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("type", type);
        eventValue.put("source", source);
        // location must be 0 to 11, or the table lookup throws. The Facebook wrapper passes its
        // slot index, so slots 0 to 3 map to "ExchangeVitality" through "NewFish".
        eventValue.put("location", GameAdLocation[location]);
        eventValue.put("platform_id", platformId);
        myAnalysisEvent("GoVelnoTec_ad_show", eventValue);
    }


    public static void EventAd_click(int type, String source, String platformId, int location) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("type", type);
        eventValue.put("source", source);
        eventValue.put("location", GameAdLocation[location]);
        eventValue.put("platform_id", platformId);
        myAnalysisEvent("GoVelnoTec_ad_click", eventValue);
    }

    public static void EventAd_reward(int entry) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // The entry is stored as a string, so 5 becomes "5".
        eventValue.put("entry", "" + entry);
        myAnalysisEvent("GoVelnoTec_video_reward", eventValue);
    }

    /**
     * Twelve names that EventAd_show and EventAd_click index by position.
     */
    private final static String[] GameAdLocation = new String[]{"ExchangeVitality",
            "DoubleMoney", "OnLine", "NewFish", "OffLine", "MoneyBox", "GoldHook", "SaveDollar",
            "StarGame", "ResumeGame", "GoFishEnd", "GetReward"
    };

    /**
     * Uses the context saved by init, so events logged before init pass a null context to the SDK.
     */
    private static void myAnalysisEvent(String str, Map<String, Object> map) {
        AppsFlyerLib.getInstance().logEvent(myContext, str, map);
    }
}
