package org.cocos2dx.javascript;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test starts the app as Start does, with every stand-in answering plainly, and can read
 * what reached AppsFlyer, what reached Facebook app events and what the code logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.AppsFlyerEvents.class)
public abstract class AppTestBase {
    /** Takes the events that reach AppsFlyer's SDK (its logEvent) in place of sending them. */
    @Implements(className = "com.appsflyer.internal.AFa1eSDK")
    public static class AppsFlyerEvents {
        static final List<String> names = new ArrayList<>();
        static final List<Map<String, Object>> values = new ArrayList<>();
        static Context context;

        @Implementation
        public void logEvent(Context context, String name, Map<String, Object> eventValues) {
            AppsFlyerEvents.context = context;
            names.add(name);
            values.add(eventValues);
        }
    }

    @Before
    public void plainStandIns() {
        AudienceNetworkAds.testErrorCode = 0;
        AppLovinSdk.testAnswer = null;
        UnityAds.testAnswer = null;
        clearLogs();
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    static void run(long millis) {
        Start.run(Duration.ofMillis(millis));
    }

    /** Starts the app and lets every network's first load answer. */
    static AppActivity launchAndLoad() throws Exception {
        AppActivity activity = Start.launch();
        run(1000);
        return activity;
    }

    /** Starts the app while every Audience Network load fails, then lets the network come back. */
    static void launchWithoutNetwork() throws Exception {
        AudienceNetworkAds.testErrorCode = 1001;
        launchAndLoad();
        AudienceNetworkAds.testErrorCode = 0;
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static void clearLogs() {
        ShadowLog.clear();
        AppsFlyerEvents.names.clear();
        AppsFlyerEvents.values.clear();
    }

    /** The app events that Facebook's SDK created, as it logs them in debug mode. */
    static List<JSONObject> facebookEvents() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        String prefix = "Created app event '";
        for (String message : logs("FacebookSDK.AppEvents")) {
            if (message.startsWith(prefix)) {
                events.add(new JSONObject(message.substring(prefix.length(), message.length() - 1)));
            }
        }
        return events;
    }

    static List<String> facebookEventNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject event : facebookEvents()) {
            names.add(event.getString("_eventName"));
        }
        return names;
    }

    /** The values of each AppsFlyer event of that name, in order. */
    static List<Map<String, Object>> appsFlyer(String name) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = 0; i < AppsFlyerEvents.names.size(); i++) {
            if (AppsFlyerEvents.names.get(i).equals(name)) {
                found.add(AppsFlyerEvents.values.get(i));
            }
        }
        return found;
    }
}
