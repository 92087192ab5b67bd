/*
 * Starts the app with the JSON host serving the settings document and checks that app start
 * initialises the Audience Network SDK and copies the document's values into MyApp's static
 * settings.
 */
package com.telsatia.squidgamefnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jsonhost.JsonHost;

public class AppStartTest extends AppTestBase {

    /** Shadows the base class's: here the JSON host serves the settings document too. */
    @BeforeClass
    public static void installHost() {
        JsonHost.install();
    }

    @Test
    public void startTakesSettingsFromTheSettingsDocument() throws Exception {
        // Initialisation happens during app start, before the test body runs.
        assertTrue(AudienceNetworkAds.isInitialized(RuntimeEnvironment.getApplication()));
        // Settings are fetched asynchronously, so the remaining fields are checked only after
        // NetworkAds has changed to "admob".
        assertTrue(idleUntil(() -> MyApp.NetworkAds.equals("admob")));
        assertEquals("true", MyApp.ShowInterAdmob);
        assertEquals("test-app-key", MyApp.AppKey);
        assertEquals("https://banner.example/banner.png", MyApp.ImageBannerImg);
        assertEquals("true", MyApp.RateUsDialog);
        assertEquals("Enjoying the game? Rate it in less than a minute.", MyApp.RateUsMessage);
    }
}
