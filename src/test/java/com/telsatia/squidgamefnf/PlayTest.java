/*
 * Taps play on a fresh home under four combinations of network and interstitial flags and checks
 * that the game opens exactly once and the music stops, whether an interstitial was shown or
 * skipped.
 */
package com.telsatia.squidgamefnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PlayTest extends AppTestBase {

    @Test
    public void playOpensTheGameOnceWithOrWithoutInterstitial() {
        // NetworkAds, ShowInterAdmob, ShowInterIs
        String[][] settings = {{"admob", "true", "false"}, {"ironsource", "false", "true"},
                {"ironsource", "false", "false"}, {"ironsource", "true", "true"}};
        for (String[] setting : settings) {
            MyApp.NetworkAds = setting[0];
            MyApp.ShowInterAdmob = setting[1];
            MyApp.ShowInterIs = setting[2];
            MainActivity home = home();
            // Runs pending main-looper work before the play tap.
            shadowOf(Looper.getMainLooper()).idle();

            home.findViewById(R.id.animationView2).performClick();
            String name = String.join(",", setting);
            // IronSource selected: its loaded interstitial is the one shown, whatever the AdMob flag
            if (setting[0].equals("ironsource") && setting[2].equals("true")) {
                // The interstitial is no longer ready once it has been shown.
                assertFalse(name, IronSource.isInterstitialReady());
            }
            // Runs the work queued by the tap, after which the game must have started.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(name, PlayingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // A second start of the game would show up here as a non-null intent.
            assertNull(name, shadowOf(home).getNextStartedActivity());
            // Leaving home for the game stops the music service.
            assertEquals(name, service1.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        }
    }
}
