/*
 * Creates three Facebook interstitial slots with listeners and loads them, shows a slot one second
 * after being asked, and schedules reloads. A slot reloads two seconds after it is displayed or
 * fails. The reload is posted on AppActivity.mainHandler and then run on the UI thread of
 * FacebookRewardedAds.myactivity. So FacebookRewardedAds.init must have stored an activity before
 * any reload fires.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.cocos2dx.javascript.AppActivity;

public class FacebookInterstitialAds {
    /**
     * Filled only by init; calling show or reload before init reaches null entries.
     */
    public static InterstitialAd[] interstitialAd = new InterstitialAd[3];

    public static String TAG = "MyFacebookIntersititialAd";
 	public static String getFacebookId(int i){
		String[] insts= {"YOUR_FB_INTERSTITIAL_PLACEMENT_ID_1",
				"YOUR_FB_INTERSTITIAL_PLACEMENT_ID_2",
				"YOUR_FB_INTERSTITIAL_PLACEMENT_ID_3"};
		// Valid indices are 0 to 2; any other index throws ArrayIndexOutOfBoundsException.
		return insts[i];
	}

    public static void init(final Activity activity) {
        for (int i=0;i<3;i++) {
        	// Instantiate an InterstitialAd object.
            final int index=i;
            interstitialAd[i] = new InterstitialAd(activity, getFacebookId(i));
            interstitialAd[i].setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");
					// The reload is scheduled as soon as the ad is displayed, not when it is
					// dismissed.
					adCloseDelayToLoadVideo(index);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(TAG, "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                    // Each further error schedules another reload two seconds later, so a failing
                    // slot keeps retrying.
                    adCloseDelayToLoadVideo(index);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            });

            interstitialAd[i].loadAd();
        }

    }
	/**
	 * Does not check the slot's loaded state itself; the show runs one second after the call.
	 */
	public static void showAdWithDelay(final  int i) {
		AppActivity.mainHandler.postDelayed(new Runnable() {
			public void run() {
				interstitialAd[i].show();
			}
		}, 1000);

	}
	public static void adCloseDelayToLoadVideo(final int i){
		AppActivity.mainHandler.postDelayed(new Runnable() {
			public void run() {
				// Two hops: a 2000 ms delay on mainHandler, then a post to the rewarded class's
				// activity UI thread, where loadAd runs on the same object.
				FacebookRewardedAds.myactivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						interstitialAd[i].loadAd();
					}
				});
			}
		}, 2000);
	}
}
