package com.telsatia.squidgamefnf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import jsonhost.JsonHost;

/**
 * The app on Robolectric with the JSON host stand-in serving the app list and refusing the settings
 * URL, so that MyApp's settings stay as each test sets them. Each test class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void installHost() {
        JsonHost.install();
        // Without the settings URL the request fails, so MyApp keeps whatever each test sets.
        JsonHost.FILES.remove(CustomUtils.jsonFileUrl);
    }

    @Before
    public void knowTheSounds() {
        // Every sound reports 1000 ms and no preparation delay, so each MediaPlayer.create finds
        // media info.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, for five seconds at most; returns the condition. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 10 ms sleep make the five seconds. The sleep gives background threads
        // time to post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
