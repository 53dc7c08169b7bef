package velnotec;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initializes Audience Network once for the app, from the Application.
 */
public class AudienceNetworkInitializeHelper {
    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
