package com.telsatia.squidgamefnf;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initialises the Audience Network SDK once for the app.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        // Checked first so that calling this more than once initialises the SDK only once.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
