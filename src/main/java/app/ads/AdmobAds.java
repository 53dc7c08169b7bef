/*
 * Holds three AdMob interstitial slots and three AdMob rewarded slots, and picks which ad network
 * serves an ad when the game asks for one. init creates and loads every slot. ShowAdmobVideo and
 * ShowAdmobInterstitialAd each walk four rounds: Facebook, then AppLovin, then from round 1 the
 * AdMob slot one below the round index. Unity slots are tried only if no round returned. The first
 * source that is ready is shown, and the method returns. AdMob slots are reloaded when found
 * unloaded and after they close, using the activity stored by init, so init must run first.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import velnotec.MyAppLovin;
import velnotec.MyFaceBookAd;
import velnotec.MyFacebookIntersititialAd;
import velnotec.MyUnity;

import org.cocos2dx.javascript.AdvertisingBox;

public class AdmobAds {
    /**
     * Set to the slot index when isCanShowAdmobRewardVideo finds a loaded rewarded ad;
     * startShowReward takes its slot as an argument instead.
     */
    private static int canShowAdmobID;                     // 是否能展示Admob视频 3个标识
    /**
     * Slot i uses getAdmobRewardAdsId(i); loadReward puts a new RewardedAd object in the slot on
     * each reload.
     */
    private static RewardedAd[] mRewardedVideoAd = new RewardedAd[3];       //admob 激励3个对象
    public static InterstitialAd[] mInterstitialAd= new InterstitialAd[3];  // admob 插页3个对象
    // 视频广告加载监听器
    public static RewardedAdLoadCallback[] adLoadCallback = new RewardedAdLoadCallback[3];
    /**
     * Stored by init; reloads and startShowReward use it, so it is null until init has run.
     */
    private static Activity myactivity;


    public static void init(Context context) {
        MobileAds.initialize(context,"YOUR_ADMOB_APP_ID");
        // The cast throws ClassCastException unless the context passed in is an Activity.
        myactivity=(Activity) context;
        // load all the ads at the first init
        for(int i=0;i<3;i++){
            loadInter(context,i);
            loadReward(context,i);
        }

    }


    //------------------------------admob-激励广告------------------------------
    //预加载激励广告
    private static void loadReward(Context context, final int i) {
        // The previous object for slot i is dropped; adLoadCallback[i] is replaced too and is the
        // one AdmobToLoadVideo passes when it loads this slot again.
        mRewardedVideoAd[i] = new RewardedAd(context,getAdmobRewardAdsId(i));
        adLoadCallback[i]= new RewardedAdLoadCallback() {

            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Log.d("dev_debug","onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                Log.d("dev_debug","onRewardedAdFailedToLoad");

            }
        };
        // Load outcomes are only logged; a failed slot stays unloaded until
        // isCanShowAdmobRewardVideo or a close reloads it.
        mRewardedVideoAd[i].loadAd(new AdRequest.Builder().build(), adLoadCallback[i]);

    }

    //-------------插页广告-------------------------start

    //预加载插页广告
    private static void loadInter(Context context, final int i) {
        // As with rewarded slots, each load builds a fresh interstitial for slot i with that
        // slot's unit id.
        mInterstitialAd[i]=new InterstitialAd(context);
        mInterstitialAd[i].setAdUnitId(getAdmobAdsId(i));
        mInterstitialAd[i].setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                // i is captured per slot, so closing slot 1 rebuilds slot 1 only, ready for a
                // later request.
                loadInter(myactivity,i);
            }
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }
            @Override
            public void onAdLoaded()
            {
            }
            @Override
            public void onAdOpened()
            {

            }

            @Override
            public void onAdClicked() {

            }
        });

        mInterstitialAd[i].loadAd(new AdRequest.Builder().build());
    }



    //------------------------------公共方法------------------------------
    //满足条件去展示激励视频广告
    public static void ShowAdmobVideo() {
        //fb-reward
        for (int i=0;i<4;i++){
            // Round i tries Facebook slot i, AppLovin slot i, then AdMob slot i-1. Example: if
            // nothing is ready on Facebook or AppLovin and only AdMob slot 0 is loaded, round 0
            // finds nothing and round 1 shows AdMob slot 0.
            Log.d("dev_debug","Try ShowFacebookVideo i=" + i);
            if(MyFaceBookAd.rewardedVideoAd[i].isAdLoaded()&&!MyFaceBookAd.rewardedVideoAd[i].isAdInvalidated()){
                Log.d("dev_debug","Show facebookvideo i=" + i);
                MyFaceBookAd.ShowAd(i);
                return;
            }
            //applovin-reward
            if(MyAppLovin.isRewardAdReady(i)){
                Log.d("dev_debug","Show Applovin i=" + i);
                MyAppLovin.showReward(i);
                return;
            }
            //Admobreward
            if(i>=1){
                Log.d("dev_debug","Try ShowAdmobVideo i=" + i);
                // Checking has a side effect: each unloaded AdMob slot reached is reloaded, so
                // even a pass that shows nothing refills those slots.
                if(isCanShowAdmobRewardVideo(i-1)){//isCanShowAdmobRewardVideo()=true 就展示
                    Log.d("dev_debug","Show Admobvideo position=" + (i-1));
                    startShowReward(i-1);
                    // Only the AdMob branch sets state 5 here, right after the show call.
                    AdvertisingBox.setAdsState(5);
                    return;
                }
            }
        }
        // If no Unity slot can show either, the method returns without showing an ad or changing
        // any state.
        for (int j=0;j<3;j++){
            Log.d("dev_debug","try show unityVideo");
            if (MyUnity.UnityRewardCanShow(j)){
                Log.d("dev_debug","show unityVideo j="+j);
                MyUnity.ShowUnityRewardAd(j);
                return;
            }
        }

    }

    private static boolean isCanShowAdmobRewardVideo(int i) {
        //admob -reward
        boolean admobisload=mRewardedVideoAd[i].isLoaded();
        Log.d("dev_debug","mRewardedVideoAd="+mRewardedVideoAd.toString()+"===admobisload-reward="+i+"="+admobisload);

        if (admobisload) {
            canShowAdmobID=i;
            return true;
        }else {
            //admob-激励加载成功后，可以直接展示广告
            loadReward(myactivity,i);
            return false;
        }
    }

    /**
     * Valid indices are 0 to 2; any other index throws ArrayIndexOutOfBoundsException.
     */
    public static String getAdmobAdsId(int i) {
        String[] inters={ "YOUR_ADMOB_INTERSTITIAL_ID_1",
                "YOUR_ADMOB_INTERSTITIAL_ID_2",
                "YOUR_ADMOB_INTERSTITIAL_ID_3"
        };
        return inters[i];
    }


    public static String getAdmobRewardAdsId(int i) {
        String[] rewards = {"YOUR_ADMOB_REWARDED_ID_1",
                "YOUR_ADMOB_REWARDED_ID_2",
                "YOUR_ADMOB_REWARDED_ID_3"
        };
        return rewards[i];
    }
    //满足条件去展示插页广告
    public static void ShowAdmobInterstitialAd() {
        //admob-interstitial
        for (int i=0;i<4;i++){
            // Same round order as ShowAdmobVideo: Facebook interstitial i, AppLovin i, then AdMob
            // slot i-1 from round 1 on.
            Log.d("dev_debug","ShowAdmobInterstitialAd i=" + i);
            //fb-interstitial
            boolean fbisload=MyFacebookIntersititialAd.interstitialAd[i].isAdLoaded();
            if(fbisload&&!MyFacebookIntersititialAd.interstitialAd[i].isAdInvalidated()){
                MyFacebookIntersititialAd.showAdWithDelay(i);
                return;
            }

            if(MyAppLovin.isInterAdReady(i)){
                MyAppLovin.showInter(i);
                return  ;
            }

            if(i>=1){
                if(isCanShowInter(i-1)){
                    // Shown directly, without setting any AdvertisingBox state, unlike the
                    // rewarded AdMob branch.
                    mInterstitialAd[i-1].show();
                    Log.d("dev_debug","Show AdmobInter position=" + (i-1));
                    return ;
                }
            }

        }
        for (int j=0;j<3;j++){
            Log.d("dev_debug","try show unity j=" + j);
            if (MyUnity.UnityInterCanShow(j)){
                Log.d("dev_debug","show unity j="+j);
                MyUnity.ShowUnityInterAd(j);
                return ;
            }
        }

    }

    //是否满足展示条件，如果否就去预加载视频广告
    public static boolean isCanShowInter(int i){
        // Returns true only for a loaded slot. Otherwise it starts a fresh load for slot i and
        // returns false, so the caller moves on to the next source for this request.
        if(mInterstitialAd[i].isLoaded()){
            return true;
        }else{
            loadInter(myactivity,i);
            return false;
        }

    }


    //延迟2秒再去加载插页广告
    private static void AdmobToLoadInter(final int i) {
        // new Handler() binds to the calling thread's Looper, so the calling thread must have one;
        // the run reloads the existing object for slot i.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               Log.d("dev_debug","AdmobToLoadInter i=" + i);
                mInterstitialAd[i].loadAd(new AdRequest.Builder().build());
            }
        },2000);
    }


    //延迟0.1秒再加载激励广告
    public static void AdmobToLoadVideo(final int i){
        // Reuses slot i's object and callback after 100 ms, so loadReward must have filled slot i
        // first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("dev_debug","AdmobToLoadVideo=" + i);
                mRewardedVideoAd[i].loadAd(new AdRequest.Builder().build(), adLoadCallback[i]);
            }
        },100);
    }

    //展示激励广告，同时需要设置监听的内容
    public static void startShowReward(final int id){
        // The callback reports state 1 when the reward is earned and state 3 on close. Closing
        // also rebuilds the slot. A failure to show sets no state.
        RewardedAdCallback adCallback = new RewardedAdCallback() {

            @Override
            public void onRewardedAdOpened() {
                // Ad opened.
            }



            @Override
            public void onRewardedAdClosed() {
                // Ad closed.
                AdvertisingBox.setAdsState(3);
                //激励广告关闭后，再去加载广告
                loadReward(myactivity,id);
            }
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // User earned rewardItem
                Log.d("dev_debug","onUserEarnedReward=");
                AdvertisingBox.setAdsState(1);
            }


            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                // Ad failed to display.
            }


        };
        // ShowAdmobVideo calls this only after isCanShowAdmobRewardVideo has returned true for the
        // same id.
        mRewardedVideoAd[id].show(myactivity, adCallback);
    }
}
