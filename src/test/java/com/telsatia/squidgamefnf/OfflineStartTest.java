/*
 * The base class refuses the settings URL, so app start must leave MyApp's settings at their
 * defaults.
 */
package com.telsatia.squidgamefnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class OfflineStartTest extends AppTestBase {

    @Test
    public void refusedSettingsKeepTheirDefaults() throws Exception {
        // False means NetworkAds stayed "ironsource" through the whole five-second wait.
        assertFalse(idleUntil(() -> !MyApp.NetworkAds.equals("ironsource")));
        assertEquals("false", MyApp.ShowInterAdmob);
        assertEquals("YOUR_IRONSOURCE_APP_KEY", MyApp.AppKey);
        assertEquals("false", MyApp.ImageBanner);
        assertEquals("false", MyApp.RateUsDialog);
    }
}
