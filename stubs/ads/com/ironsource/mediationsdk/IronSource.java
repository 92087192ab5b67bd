// Stand-in for the IronSource mediation SDK, an ad service that no registry here serves.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Loads succeed, reported on the main looper; a show reports the interstitial closed, or the reward
 * earned, at once. Rewarded videos are ready once the SDK is initialised, as IronSource loads them.
 */
public class IronSource {

    /** The activity between onResume and onPause, where an ad would show. */
    public static Activity resumedActivity;

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady, rewardedVideoAvailable;

    private static void onMainLooper(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void init(Activity activity, String appKey) {
        onMainLooper(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAvailable = true;
            }
        });
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        resumedActivity = null;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        banner.setText("IronSource banner " + placementName);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        onMainLooper(new Runnable() {
            @Override
            public void run() {
                interstitialReady = true;
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        interstitialReady = false;
        // Only the close is reported, at once; the real SDK first reports the ad opened.
        interstitialListener.onInterstitialAdClosed();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        // Only the reward is reported, at once, with an empty placement.
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
    }
}
