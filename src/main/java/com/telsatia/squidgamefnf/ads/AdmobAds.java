/*
 * Keeps the ad objects that the AdMob SDK hands back through its load callbacks and consumes them
 * when a show method is called. A unit has to be loaded before it is shown; showing an unloaded
 * unit only runs the caller's callback. The interstitial field and the two rewarded fields are
 * filled, read and cleared independently, so each unit has its own load and show cycle. All state
 * belongs to the one activity passed in, which is also the activity the ads are shown over.
 */
package com.telsatia.squidgamefnf.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telsatia.squidgamefnf.MyApp;

/**
 * AdMob banner, interstitial and the two rewarded units named in MyApp. Each show calls its
 * AdFinished once: when the interstitial closes, when the reward is earned, or at once when no ad
 * is loaded. A shown ad is dropped and the next one loaded.
 */
public class AdmobAds {

    /**
     * Lets the caller continue its own flow, such as opening the next screen, after an ad or in
     * its place.
     */
    public interface AdFinished {
        void onAdFinished();
    }

    private final Activity activity;
    /**
     * Null until a load succeeds, and null again from the moment the ad is shown until the reload
     * succeeds.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * One field per rewarded unit, so showing one does not use up or reload the other.
     */
    private RewardedAd mRewardedAd1, mRewardedAd2;

    public AdmobAds(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new AdView and adds it to the layout, so calling it twice on the same
     * layout adds two banners.
     */
    public void showBanner(RelativeLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(MyApp.BannerAdmob);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only a successful load stores an ad; after a failed load the field keeps its old value,
     * which is null after a show.
     */
    public void loadInter() {
        InterstitialAd.load(activity, MyApp.InterstitialAdmob, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }
        });
    }

    public void showInter(final AdFinished adFinished) {
        if (mInterstitialAd == null) {
            adFinished.onAdFinished();
            return;
        }
        // The dismissal callback is set before show() so that closing the ad is caught and the
        // caller goes on.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adFinished.onAdFinished();
            }
        });
        mInterstitialAd.show(activity);
        // Cleared straight after show() so the same ad object is never shown again; loadInter()
        // then requests the next one.
        mInterstitialAd = null;
        loadInter();
    }

    public void loadRewarded1() {
        RewardedAd.load(activity, MyApp.RewardedAdmob1, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd1 = rewardedAd;
            }
        });
    }

    public void loadRewarded2() {
        RewardedAd.load(activity, MyApp.RewardedAdmob2, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd2 = rewardedAd;
            }
        });
    }

    public void showRewarded1(AdFinished adFinished) {
        // The field is read and cleared before showing, so a second call made before the reload
        // finishes finds null and goes on at once.
        RewardedAd rewardedAd = mRewardedAd1;
        mRewardedAd1 = null;
        // A reload starts only when an ad was actually shown; with nothing loaded, this call
        // starts no new load.
        if (showRewarded(rewardedAd, adFinished)) {
            loadRewarded1();
        }
    }

    public void showRewarded2(AdFinished adFinished) {
        RewardedAd rewardedAd = mRewardedAd2;
        mRewardedAd2 = null;
        if (showRewarded(rewardedAd, adFinished)) {
            loadRewarded2();
        }
    }

    /**
     * Returns whether an ad was shown; without one the caller goes on at once.
     */
    private boolean showRewarded(RewardedAd rewardedAd, final AdFinished adFinished) {
        if (rewardedAd == null) {
            adFinished.onAdFinished();
            return false;
        }
        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // The callback runs from the reward listener, so it fires when the reward is
                // earned.
                adFinished.onAdFinished();
            }
        });
        return true;
    }
}
