/*
 * Builds MainActivity fresh for each case, mostly through home(), after setting MyApp's static
 * settings or the "allscore" preference, since the activity reads them when it is created or
 * resumed. Each test then works the screen's views and checks what Robolectric recorded: started
 * activities and services, shown dialogs, audio state and IronSource's resumed activity. A later
 * home() in the same test sees the settings changed before it, which is how one test covers
 * several cases.
 */
package com.telsatia.squidgamefnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class HomeScreenTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensHomeWithTotalScore() throws Exception {
        // Seeds the total score that the home screen shows.
        app.getSharedPreferences("allscore", 0).edit().putInt("allscore", 42).commit();
        // Resolves the launcher intent from the manifest, checking that MainActivity is the entry
        // point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertTrue(app instanceof MyApp);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("42", ((TextView) home.findViewById(R.id.tvScore)).getText().toString());
    }

    @Test
    public void bannerFollowsSettings() {
        // With the image banner off, the network setting decides which banner view is added first
        // to the ads layout.
        MyApp.ImageBanner = "false";
        MyApp.NetworkAds = "ironsource";
        RelativeLayout ads = home().findViewById(R.id.relativeLayoutAds);
        assertTrue(ads.getChildAt(0) instanceof IronSourceBannerLayout);

        MyApp.NetworkAds = "admob";
        ads = home().findViewById(R.id.relativeLayoutAds);
        assertTrue(ads.getChildAt(0) instanceof AdView);

        // With the image banner on, no network banner is added and the image view is shown
        // instead; tapping it opens ImageBannerUrl.
        MyApp.ImageBanner = "true";
        MainActivity home = home();
        assertEquals(0, ((RelativeLayout) home.findViewById(R.id.relativeLayoutAds)).getChildCount());
        ImageView image = home.findViewById(R.id.relativeLayoutAds2);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        assertEquals(MyApp.ImageBannerUrl, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void musicPlaysWhileHomeShows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Home starts the music service when set up and stops it on pause.
        assertEquals(service1.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        controller.pause();
        assertEquals(service1.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Robolectric only records the start, so the service is built and given a start command
        // directly to check its player.
        service1 music = Robolectric.buildService(service1.class).create().startCommand(0, 1).get();
        assertTrue(music.musicPlayer.isPlaying());
        assertTrue(music.musicPlayer.isLooping());
        // The player's data source must be the raw sound_main resource URI.
        assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.sound_main)),
                shadowOf(music.musicPlayer).getDataSource());
    }

    @Test
    public void soundButtonMutesAndUnmutesMusic() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // A non-zero volume makes the stream audible before the first tap.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ImageView sound = home().findViewById(R.id.imageView5);

        // The first tap mutes the music stream and shows the off icon; the second tap reverses
        // both.
        sound.performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_vol_off, shadowOf(sound.getDrawable()).getCreatedFromResId());

        sound.performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_vol_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rateDialogOpensStorePage() {
        MyApp.RateUsDialog = "true";
        // No total score yet, so even with the setting on no dialog opens.
        home();
        assertNull("no score yet, no rate dialog", ShadowDialog.getLatestDialog());

        MyApp.RateUsDialog = "false";
        // A score alone is not enough while the setting is off.
        app.getSharedPreferences("allscore", 0).edit().putInt("allscore", 3).commit();
        MainActivity home = home();
        assertNull("rate dialog switched off", ShadowDialog.getLatestDialog());

        // The rate button opens the dialog whatever the setting.
        home.findViewById(R.id.imgRateUs).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(MyApp.RateUsMessage, ((TextView) rate.findViewById(R.id.textView2)).getText().toString());
        rate.findViewById(R.id.btn_rate).performClick();
        // The store link uses the app's own package, and the dialog closes after it is opened.
        assertEquals("market://details?id=com.telsatia.squidgamefnf", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());

        // With both a score and the setting on, a fresh home opens the dialog by itself.
        MyApp.RateUsDialog = "true";
        home();
        assertTrue("score and setting open it on resume", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyDialogShowsPrivacyText() throws Exception {
        String text;
        // The asset is read directly so the dialog text is compared in full.
        try (InputStream in = app.getAssets().open("privacy.txt")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        MainActivity home = home();
        // The close icon and the agree button must each dismiss the dialog, and it must reopen
        // with the same text.
        for (int button : new int[] {R.id.imageViewClose, R.id.btn_agree}) {
            home.findViewById(R.id.img_privacy).performClick();
            Dialog privacy = ShadowDialog.getLatestDialog();
            assertEquals(text, ((TextView) privacy.findViewById(R.id.textView4)).getText().toString());
            privacy.findViewById(button).performClick();
            assertFalse(privacy.isShowing());
        }
    }

    @Test
    public void ironSourceFollowsEachAdScreen() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Each ad screen reports its resume and pause to IronSource, so resumedActivity is the
        // screen while resumed and null after it pauses.
        assertSame(home.get(), IronSource.resumedActivity);
        home.pause();
        assertNull(IronSource.resumedActivity);

        ActivityController<LevelFinished> finished = Robolectric.buildActivity(LevelFinished.class).setup();
        assertSame(finished.get(), IronSource.resumedActivity);
        finished.pause();
        assertNull(IronSource.resumedActivity);
    }
}
