/*
 * Routes numbered ad placements from the game to AdMob and records each ad's progress in a static
 * state that the caller reads back. The game calls showAds with a placement id. After 300 ms that
 * id selects either an AdMob interstitial or a rewarded video. The SDK listener callbacks then
 * move AdsState through the STATE_ constants, send fill, show, click and reward events to
 * MyAppflyer, and reload each ad after it closes. callbackAds and isAdsLoadFinish let the caller
 * poll the outcome. initActivity must run first, because initAdmob builds every AdMob object from
 * the stored activity.
 */
package org.cocos2dx.javascript;

import app.ads.AdmobAds;

import android.app.Activity;

import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import velnotec.MyAppflyer;
import velnotec.MyFacebookIntersititialAd;
import velnotec.Utils;

/**
 * 需要导入 Google AdMob
 * 需要导入 Facebook
 * 需要导入 UnityAds
* */
public class AdvertisingBox {

    /**
     * Placement id from the latest showAds call. It indexes getAdsStyle's table, so it must be
     * 0–11.
     */
    public static int AdsID = 0;
    /**
     * Holds one of the STATE_ values. callbackAds hands it back to the caller, and the SDK
     * callbacks overwrite it through setAdsState.
     */
    public static int AdsState = 0;
    private static final int STYLE_INTERSTITIAL = 1;
    private static final int STYLE_VIDEO = 2;
    private static final int STYLE_BANNER = 3;
    private static final int STATE_READY  = 0;
    private static final int STATE_SUCCEEDED = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_CLOSED = 3;
    private static final int STATE_ERROR = 4;
    private static final int STATE_STAR = 5;


    /**
     * Created lazily on the first getInstance call, after which every call returns the same
     * object.
     */
    public static AdvertisingBox mInstace = null;
    public static AdvertisingBox getInstance(){
        if(mInstace == null){
            mInstace = new AdvertisingBox();
        }
        return mInstace;
    }

    private Activity myActivity = null;

    private final int PLAY = 0;
    private final int SUCCESS = 1;
    private final int FAIL = 2;

    /**
     * The activity is stored before initAdmob because each InterstitialAd and the rewarded-video
     * instance are built from myActivity. AdsLoadFinish is reset so that only a load after this
     * call sets it to true.
     */
    public void initActivity(Activity activity) {
        myActivity = activity;
        AdsLoadFinish = false;
        initAdmob();
        Utils.Allinit(myActivity);
    }

    public void onDestroy(){

    }

    /**
     * Set true by the first interstitial onAdLoaded from any of the four slots and never set back
     * to false except in initActivity.
     */
    static boolean AdsLoadFinish = false;
    public static boolean isAdsLoadFinish(){
        AppActivity.myLog("tata-android", "isAdsLoadFinish: "+AdsLoadFinish);
        return AdsLoadFinish;
    }

    /**
     * Looks up AdsID in a 12-entry table: ids 0–7 give STYLE_VIDEO and ids 8–11 give
     * STYLE_INTERSTITIAL. Any other id throws ArrayIndexOutOfBoundsException.
     */
    public static int getAdsStyle(){
        // 每个广告位对应的广告类型
        int adsStyle = new int[] {
                STYLE_VIDEO,  // 视频
                STYLE_VIDEO,  // 视频
                STYLE_VIDEO,  // 视频
                STYLE_VIDEO,  // 视频
                STYLE_VIDEO,  // 视频
                STYLE_VIDEO,  // 视频
                STYLE_VIDEO,  // 视频
                STYLE_VIDEO,  // 视频
                STYLE_INTERSTITIAL,  // 插屏
                STYLE_INTERSTITIAL,  // 插屏
                STYLE_INTERSTITIAL,  // 插屏
                STYLE_INTERSTITIAL,  // 插屏
        }[AdsID];

        return adsStyle;
    }


    /**
     * Maps an interstitial slot 0–3 to its AdMob ad unit id. An index outside 0–3 throws.
     */
    final String getAdmobAdsId(int index){
        final String[] AdMob_IntertitialID_Array = new String[]{
                AppActivity.isDebug?"YOUR_ADMOB_INTERSTITIAL_ID_1" : "YOUR_ADMOB_INTERSTITIAL_ID_1",
                AppActivity.isDebug?"YOUR_ADMOB_INTERSTITIAL_ID_2" : "YOUR_ADMOB_INTERSTITIAL_ID_2",
                AppActivity.isDebug?"YOUR_ADMOB_INTERSTITIAL_ID_3" : "YOUR_ADMOB_INTERSTITIAL_ID_3",
                AppActivity.isDebug?"YOUR_ADMOB_INTERSTITIAL_ID_4" : "YOUR_ADMOB_INTERSTITIAL_ID_4",
        };
        return  AdMob_IntertitialID_Array[index];
    }

    /**
     * Sets AdsState to READY straight away so that a poll never sees the previous ad's result. The
     * ad is chosen 300 ms later on mainHandler. Because the runnable reads the static AdsID when
     * it runs, a second call inside that delay makes both runnables use the newer id.
     */
    public static void showAds(int id){
        AppActivity.myLog("tata-android","showAds: "+id);
        AdsID = id;
        AdsState = STATE_READY;
        AppActivity.mainHandler.postDelayed(new Runnable(){
            public void run() {
                switch (getAdsStyle()) {
                    case STYLE_INTERSTITIAL:
                        // Interstitial placements start at id 8, so subtracting 8 gives slot 0–3.
                        // For example, showAds(9) gives slot 1.
                        getInstance().showAdMobInterstitial(AdsID - 8);
                        break;
                    case STYLE_VIDEO:
                        // 视频广告总是走 AdMob
                        if (true) {
                            getInstance().showAdMobRewardedVideo();
                        }else if( getInstance().isCanShowFbRewardVideo() ){
                            getInstance().showFBRewardedVideoAd();
                        }else if(getInstance().isCanShowUnityAdsRewardVideo()){
                            getInstance().showUnityAds();
                        } else {
                            AppActivity.myLog("tata-android", "All video sources are not ready");
                            setAdsState( STATE_ERROR );
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        ,300);
    }

    // set & isCan show
    public static void setAdsState(int state){
        // 已经成功的状态不会被关闭通知覆盖
        if ( state == STATE_CLOSED && AdsState == STATE_SUCCEEDED )
            return;
        AdsState = state;
    }

    public static boolean isCanShowAdmobRewardVideo(){
        return Utils.IsCanShowReward();
    }
    // -------------------- AdMob --------------------
    private final String TAG_AdMob = "tata_AdMob_Ads ";
    private String YOUR_ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";


    String AdMob_IRewardedVideo_ID = "YOUR_ADMOB_REWARDED_VIDEO_ID";

    com.google.android.gms.ads.reward.RewardedVideoAd AdMobRewardedVideoAd;
    /**
     * One preloaded interstitial per slot, indexed like getAdmobAdsId.
     */
    InterstitialAd[] AdMobInterstitialAd = new InterstitialAd[4];

    private void initAdmob(){
        AdmobAds.init(myActivity);
        for (int i = 0; i < AdMobInterstitialAd.length; i++) {
            // adIndex selects the id from getAdmobAdsId, so it must be 0-3.
            final int adIndex = i;
            AdMobInterstitialAd[i] = new InterstitialAd(myActivity);
            AdMobInterstitialAd[i].setAdUnitId(getAdmobAdsId(i));
            AdMobInterstitialAd[i].setAdListener(new AdListener() {
                public void onAdFailedToLoad(int errorCode) {}

                public void onAdLoaded() {
                    AdsLoadFinish = true;
                    AppActivity.myLog(TAG_AdMob, "onAdLoaded id=" + adIndex);
                    // The first argument of EventAd_fill is 1 on success and 0 on failure. The
                    // second argument is 1 for interstitial and 2 for video, the same values as
                    // STYLE_INTERSTITIAL and STYLE_VIDEO.
                    MyAppflyer.getInstance().EventAd_fill(1, 1, "admob", getAdmobAdsId(adIndex), "SUCCEEDED");
                }

                public void onAdOpened() {
                    AppActivity.myLog(TAG_AdMob, "onAdOpened id=" + adIndex);
                    MyAppflyer.getInstance().EventAd_show(1, "admob", getAdmobAdsId(adIndex), AdsID);
                }

                public void onAdLeftApplication() {
                    AppActivity.myLog(TAG_AdMob, "onAdLeftApplication id=" + adIndex);
                    MyAppflyer.getInstance().EventAd_click(1, "admob", getAdmobAdsId(adIndex), AdsID);
                }

                public void onAdClosed() {
                    AppActivity.myLog(TAG_AdMob, "onAdClosed id=" + adIndex);
                    // Only the slot that just closed is reloaded, so the other three stay loaded.
                    AdMobInterstitialAd[adIndex].loadAd(new AdRequest.Builder().build());
                }
            });
            AdMobInterstitialAd[i].loadAd(new AdRequest.Builder().build());
        }
        AdMobRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(myActivity);
        AdMobRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            public void onRewardedVideoAdLoaded() {
                AppActivity.myLog(TAG_AdMob, "onRewardedVideoAdLoaded");
                MyAppflyer.getInstance().EventAd_fill(1, 2, "admob", AdMob_IRewardedVideo_ID, "SUCCEEDED:");
            }

            public void onRewardedVideoAdOpened() {
                AppActivity.myLog(TAG_AdMob, "onRewardedVideoAdOpened");
                MyAppflyer.getInstance().EventAd_show(2, "admob", AdMob_IRewardedVideo_ID, AdsID);
            }

            public void onRewardedVideoStarted() {
                AppActivity.myLog(TAG_AdMob, "onRewardedVideoStarted");
            }

            public void onRewardedVideoAdClosed() {
                AppActivity.myLog(TAG_AdMob, "onRewardedVideoAdClosed");
                // The reload is requested before the state changes, so a new video is already
                // loading when the caller sees CLOSED.
                AdMobRewardedVideoAd.loadAd(AdMob_IRewardedVideo_ID, new AdRequest.Builder().build());
                setAdsState(STATE_CLOSED);
            }

            public void onRewarded(RewardItem reward) {
                AppActivity.myLog(TAG_AdMob, "onRewarded");
                // This runs before onRewardedVideoAdClosed. setAdsState therefore keeps SUCCEEDED
                // when the close arrives afterwards.
                setAdsState(STATE_SUCCEEDED);
                MyAppflyer.getInstance().EventAd_reward(AdsID);
            }

            public void onRewardedVideoAdLeftApplication() {
                AppActivity.myLog(TAG_AdMob, "onRewardedVideoAdLeftApplication");
                MyAppflyer.getInstance().EventAd_click(2, "admob", AdMob_IRewardedVideo_ID, AdsID);
            }

            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                AppActivity.myLog(TAG_AdMob, "onRewardedVideoAdFailedToLoad error:" + errorCode);
                // Loading failures also reach the caller, so a poll can tell FAILED apart from the
                // READY state that showAds set.
                setAdsState(STATE_FAILED);
                MyAppflyer.getInstance().EventAd_fill(0, 2, "admob", AdMob_IRewardedVideo_ID, "error:" + errorCode);
            }

            public void onRewardedVideoCompleted() {
                AppActivity.myLog(TAG_AdMob, "onRewardedVideoCompleted");
            }
        });
        // The first rewarded video is requested once the listener is in place, so the load
        // callbacks are not missed.
        AdMobRewardedVideoAd.loadAd(AdMob_IRewardedVideo_ID, new AdRequest.Builder().build());
    }

    /**
     * Delegates to AdmobAds.ShowAdmobInterstitialAd.
     */
    private void showAdMobInterstitial(int id){
        AdmobAds.ShowAdmobInterstitialAd();
    }

    /**
     * The video is shown through AdmobAds, while the rewarded-video listener set up in initAdmob
     * reports state and events.
     */
    private void showAdMobRewardedVideo(){
        AdmobAds.ShowAdmobVideo();
    }

    // -------------------- Unity Ads --------------------

    private final String TAG_Unity = "tata_Unity_Ads ";
    private String UnityGameID = "YOUR_UNITY_GAME_ID";
    private String UnityPlacementId = "rewardedVideo";

    private void initUnityAds(){
        UnityAds.initialize(myActivity, UnityGameID, new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                AppActivity.myLog(TAG_Unity,"onUnityAdsReady "+placementId);
                MyAppflyer.getInstance().EventAd_fill(1,2,"unity", UnityPlacementId, "SUCCEEDED:");
            }


            @Override
            public void onUnityAdsStart(String placementId) {
                AppActivity.myLog(TAG_Unity,"onUnityAdsStart "+placementId);
                MyAppflyer.getInstance().EventAd_show(2,"unity",UnityPlacementId,AdsID);
            }


            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                AppActivity.myLog(TAG_Unity,"onUnityAdsFinish "+placementId+" result "+result);
                if (placementId.equals(UnityPlacementId) && result==UnityAds.FinishState.COMPLETED){
                    AppActivity.myLog(TAG_Unity," COMPLETED");
                    setAdsState( STATE_SUCCEEDED );
                    MyAppflyer.getInstance().EventAd_reward(AdsID);
                } else if (placementId.equals(UnityPlacementId) && result==UnityAds.FinishState.SKIPPED){
                    AppActivity.myLog(TAG_Unity," SKIPPED");
                    setAdsState( STATE_CLOSED );
                } else if (placementId.equals(UnityPlacementId) && result==UnityAds.FinishState.ERROR){
                    AppActivity.myLog(TAG_Unity," ERROR");
                    setAdsState( STATE_FAILED );
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                AppActivity.myLog(TAG_Unity,"onUnityAdsError"+message);
                MyAppflyer.getInstance().EventAd_fill(0,2,"unity", UnityPlacementId, "error:"+message);
                setAdsState(STATE_FAILED);
            }
        },AppActivity.isDebug);
    }
    /**
     * Returns false before UnityAds.isReady is consulted if the SDK is not yet initialized.
     */
    private boolean isCanShowUnityAdsRewardVideo(){
        AppActivity.myLog("tata-android","isCanShowUnityAdsRewardVideo");
        if ( !UnityAds.isInitialized() )
            return false;
        AppActivity.myLog("tata-android",UnityPlacementId);
        return UnityAds.isReady();
    }
    private void showUnityAds(){
        Utils.logSentFriendRequestEvent("reward_show_3");
        AppActivity.myLog(TAG_Unity, "showUnityAds");
        MyAppflyer.getInstance().EventAd_request(2,"unity",UnityPlacementId);
        UnityAds.show(myActivity,UnityPlacementId);
        // STATE_STAR marks that a show has been requested, until a finish callback replaces it.
        setAdsState(STATE_STAR);
    }
    // -------------------- Facebook --------------------
    private final String TAG_FB = "tata_Facebook_Ads ";
    String YOUR_FB_PLACEMENT_ID = "YOUR_FB_PLACEMENT_ID";

    private void initFacebookAds() {
        MyFacebookIntersititialAd.init(myActivity);
    }



    private RewardedVideoAd FBrewardedVideoAd;

    boolean noFillError = false;
    /**
     * Retries the Facebook video load on mainHandler: after 60 s when noFillError is set,
     * otherwise after 15 s.
     */
    final void loadErrorDelayToLoad() {
        AppActivity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FBrewardedVideoAd.loadAd();
            }
        }, noFillError?60000:15000
        );
    }

    /**
     * Waits 2 s on mainHandler, then moves the load onto the activity's UI thread through
     * runOnUiThread.
     */
    final void adCloseDelayToLoadVideo(){
        AppActivity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                myActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FBrewardedVideoAd.loadAd();

                    }
                });
            }
        }, 2000);
    }

    private boolean isCanShowFbRewardVideo(){
        return false;
    }

    private void showFBRewardedVideoAd(){
        AppActivity.myLog(TAG_FB, "showFBRewardedVideoAd");
        MyAppflyer.getInstance().EventAd_request(2,"facebook",YOUR_FB_PLACEMENT_ID);
        FBrewardedVideoAd.show();
        setAdsState( STATE_STAR );
    }

    public void onPause() {
    }
    public void onResume() {
    }
    /**
     * Returns the current AdsState, one of the STATE_ constants 0–5, as the caller's poll result.
     */
    public static int callbackAds(){
        AppActivity.myLog("tata-android",String.valueOf(AdsState));
        return AdsState;
    }
}
