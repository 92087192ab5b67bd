/*
 * Application class that runs at process launch: it creates a Volley queue, fetches ad and rate-us
 * settings from a remote JSON file into public static fields, then runs two other initializers.
 * MainActivity reads these static fields when it builds its screen and handles clicks, so the
 * values given in the declarations here are used until the response arrives, and also if it fails.
 * MainActivity compares the flags as strings, ignoring case.
 */
package com.telsatia.squidgamefnf;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApp extends Application {

    // Admob Ads
    public static String NetworkAds = "ironsource";
    public static String BannerAdmob = "ca-app-pub-3940256099942544/6300978111";
    /**
     * ShowInterAdmob "true" makes MainActivity preload and show an AdMob interstitial when
     * NetworkAds is "admob"; any other NetworkAds value routes ads to IronSource.
     */
    public static String ShowInterAdmob = "false";
    public static String InterstitialAdmob = "ca-app-pub-3940256099942544/1033173712";
    public static String RewardedAdmob1 = "ca-app-pub-3940256099942544/5224354917";
    public static String RewardedAdmob2 = "ca-app-pub-3940256099942544/5224354917";

    //IronSouroce Ads
    public static String AppKey = "YOUR_IRONSOURCE_APP_KEY";
    public static String BannerIronsource = "DefaultBanner";
    /**
     * ShowInterIs "true" does the same for IronSource whenever NetworkAds is not "admob".
     */
    public static String ShowInterIs = "false";
    public static String InterstitialIronsource = "DefaultInterstitial";
    public static String RewardedIronsource1 = "Level_Complete";
    public static String RewardedIronsource2 = "DefaultRewardedVideo";

    //CPA Ads
    public static String ImageBanner = "false";
    /**
     * When ImageBanner is anything other than "false", MainActivity shows this image banner
     * through CpaAds instead of a network banner.
     */
    public static String ImageBannerImg = "https://www.pngkey.com/png/detail/329-3295407_get-started-red-get-started-button.png";
    public static String ImageBannerUrl = "https://play.google.com/store/apps/details?id=com.telsatia.squidgamefnf";

    /**
     * Held for the life of the application; loadSquid is called once in onCreate.
     */
    LoadSquidGame loadSquid;

    // declare a requtaQueue
    RequestQueue requestQueue;
    /**
     * RateUsDialog "true" makes MainActivity's onResume open the rate dialog whenever a positive
     * score is stored; RateUsMessage is that dialog's text.
     */
    public static String RateUsDialog = "false";
    public static String RateUsMessage = "Please rate us to enjoy SQUID GAME FNF Mod, Rating takes less than a minute.";

    @Override
    public void onCreate() {
        super.onCreate();
        // The queue is created first because callAds adds its request to it.
        requestQueue = Volley.newRequestQueue(this);
        // The request is asynchronous, so the two initializers below run before the settings
        // arrive.
        callAds();
        AudienceNetworkInitializeHelper.initialize(this);
        loadSquid = new LoadSquidGame();
        loadSquid.loadSquid();

    }

    private void callAds() {
        // GET request for the ads settings
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                CustomUtils.jsonFileUrl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The response must contain data.AdsController; if either is missing,
                            // getJSONObject throws and no field changes.
                            JSONObject data = response.getJSONObject("data");
                            JSONObject AdsController = data.getJSONObject("AdsController");
                            // Admob Ads
                            NetworkAds = AdsController.getString("NetworkAds");
                            BannerAdmob = AdsController.getString("BannerAdmob");
                            ShowInterAdmob = AdsController.getString("ShowInterAdmob");
                            InterstitialAdmob = AdsController.getString("InterstitialAdmob");
                            RewardedAdmob1 = AdsController.getString("RewardedAdmob1");
                            RewardedAdmob2 = AdsController.getString("RewardedAdmob2");

                            //IronSouroce Ads
                            AppKey = AdsController.getString("AppKey");
                            BannerIronsource = AdsController.getString("BannerIronsource");
                            ShowInterIs = AdsController.getString("ShowInterIs");
                            InterstitialIronsource = AdsController.getString("InterstitialIronsource");
                            RewardedIronsource1 = AdsController.getString("RewardedIronsource1");
                            RewardedIronsource2 = AdsController.getString("RewardedIronsource2");

                            //CPA Ads
                            ImageBanner = AdsController.getString("ImageBanner");
                            ImageBannerImg = AdsController.getString("ImageBannerImg");
                            ImageBannerUrl = AdsController.getString("ImageBannerUrl");

                            // Rate Us
                            RateUsDialog = AdsController.getString("RateUsDialog");
                            RateUsMessage = AdsController.getString("RateUsMessage");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // A network or HTTP failure is ignored and leaves every field at its declared value.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Caching is off so each launch fetches the current settings rather than a stored
        // response.
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

}
