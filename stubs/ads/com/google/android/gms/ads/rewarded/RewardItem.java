// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here; the real interface gives the reward's amount and type.
 */
public interface RewardItem {
}
