package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.util.Log;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone would: Robolectric has created the manifest's Application; the host's
 * part is to create the manifest's content providers and to answer no to the Play-services
 * advertising-id service; then the manifest's launcher activity is built. Run alone, it lets the
 * main looper run for some seconds, so the log shows each network start and load.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static AppActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return (AppActivity) Robolectric.buildActivity(activity, launcher).setup().get();
    }

    public static void run(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void start() throws Exception {
        AppActivity activity = launch();
        Log.i("Start", "application " + activity.getApplication().getClass().getName()
                + ", launcher activity " + activity.getClass().getName());
        run(Duration.ofSeconds(5));
    }
}
