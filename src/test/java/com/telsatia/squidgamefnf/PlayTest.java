package com.telsatia.squidgamefnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
            shadowOf(Looper.getMainLooper()).idle();

            home.findViewById(R.id.animationView2).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            String name = String.join(",", setting);
            assertEquals(name, PlayingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertNull(name, shadowOf(home).getNextStartedActivity());
            assertEquals(name, service1.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        }
    }
}
