// Stand-in for ironSource's IntegrationHelper (an ad service, not rebuilt here): the stand-in has
// no adapters to check.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "stand-in SDK: no mediation adapters to validate");
    }
}
