package com.telsatia.squidgamefnf.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.telsatia.squidgamefnf.MyApp;

/**
 * IronSource banner, interstitial and rewarded videos with the placements named in MyApp. Each show
 * calls its AdFinished once: when the interstitial closes (through the callback given to
 * loadInter), when the reward is earned, or at once when nothing is ready.
 */
public class IsAds {

    public interface AdFinished {
        void onAdFinished();
    }

    // IronSource keeps one rewarded listener for the whole app, so the show waiting for its reward
    // is kept here, whichever IsAds set the listener.
    private static AdFinished rewardedFinished;

    private final Activity activity;

    public IsAds(Activity activity) {
        this.activity = activity;
        // Every IsAds calls IronSource.init with AppKey, so AppKey must be set before the first
        // one is built.
        IronSource.init(activity, MyApp.AppKey);
    }

    public void showBanner(RelativeLayout layout) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        layout.addView(banner);
        IronSource.loadBanner(banner, MyApp.BannerIronsource);
    }

    public void loadInter(final AdFinished adFinished) {
        // IronSource keeps one interstitial listener, so a later loadInter replaces the adFinished
        // of an earlier one.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
                // Loads the next interstitial before going on, so the following showInter can find
                // one ready.
                IronSource.loadInterstitial();
                adFinished.onAdFinished();
            }
        });
        IronSource.loadInterstitial();
    }

    /**
     * This adFinished is used only when nothing is ready. After a show, the one given to loadInter
     * runs on close.
     */
    public void showInter(AdFinished adFinished) {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(MyApp.InterstitialIronsource);
        } else {
            adFinished.onAdFinished();
        }
    }

    /**
     * Both rewarded slots share IronSource's single listener. Only the placement name passed to
     * show tells them apart.
     */
    public void loadRewarded1() {
        loadRewarded();
    }

    public void loadRewarded2() {
        loadRewarded();
    }

    /**
     * IronSource loads rewarded videos by itself once initialised; this listens for the reward.
     */
    private void loadRewarded() {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // Taken and cleared first, so one reward calls the waiting show at most once.
                AdFinished adFinished = rewardedFinished;
                rewardedFinished = null;
                if (adFinished != null) {
                    adFinished.onAdFinished();
                }
            }
        });
    }

    public void showRewarded1(AdFinished adFinished) {
        showRewarded(MyApp.RewardedIronsource1, adFinished);
    }

    public void showRewarded2(AdFinished adFinished) {
        showRewarded(MyApp.RewardedIronsource2, adFinished);
    }

    private void showRewarded(String placementName, AdFinished adFinished) {
        if (IronSource.isRewardedVideoAvailable()) {
            // Stored before the show so that the reward callback finds it.
            rewardedFinished = adFinished;
            IronSource.showRewardedVideo(placementName);
        } else {
            adFinished.onAdFinished();
        }
    }
}
