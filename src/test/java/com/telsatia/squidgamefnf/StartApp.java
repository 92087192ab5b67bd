package com.telsatia.squidgamefnf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import jsonhost.JsonHost;

/**
 * The start (the README's start command; not part of the test run): Robolectric creates MyApp from
 * the manifest and starts its launcher activity; once the settings have arrived from the JSON host
 * stand-in, the home screen is drawn to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    /** Shadows the base class's: here the JSON host serves the settings document too. */
    @BeforeClass
    public static void installHost() {
        // Installing twice is harmless, because JsonHost.install does its work only once per JVM.
        JsonHost.install();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest; with no launcher activity the intent is null and
        // the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Taken before waiting, so the wait ends only when the settings replace it with a
        // different message.
        String defaultMessage = MyApp.RateUsMessage;
        idleUntil(() -> !MyApp.RateUsMessage.equals(defaultMessage));
        View screen = home.getWindow().getDecorView();
        // The decor view must be laid out by now; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must exist, or opening the stream throws.
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen drawn to " + png);
    }
}
