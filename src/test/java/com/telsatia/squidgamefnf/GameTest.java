/*
 * Plays a full level of PlayingActivity by reading which arrow is shown and tapping its button, or
 * a wrong one, then checks the stored scores, the level-finished screen and the replay. The second
 * test checks, for each ad network, that LevelFinished ignores back and closes through replay.
 * Both tests share the app's SharedPreferences, which they seed before building the activities.
 */
package com.telsatia.squidgamefnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class GameTest extends AppTestBase {

    // By direction: left, down, up, right.
    private static final int[] BUTTONS = {R.id.btnLeft, R.id.btnDown, R.id.btnUp, R.id.btnRight};
    /**
     * Same order as BUTTONS and MOVES, so one index names a direction in all three tables.
     */
    private static final int[] ARROWS = {R.drawable.arrow_left, R.drawable.arrow_down, R.drawable.arrow_up, R.drawable.arrow_right};
    private static final Class<?>[] MOVES = {MoveLeft.class, MoveDown.class, MoveUp.class, MoveRight.class};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Maps the resource the arrow ImageView's drawable was created from back to its direction
     * index; an unknown image fails the test.
     */
    private static int shownArrow(PlayingActivity game) {
        int image = shadowOf(((ImageView) game.findViewById(R.id.imgArrow)).getDrawable()).getCreatedFromResId();
        for (int direction = 0; direction < ARROWS.length; direction++) {
            if (ARROWS[direction] == image) {
                return direction;
            }
        }
        throw new AssertionError("no arrow shown");
    }

    private static String score(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvScore)).getText().toString();
    }

    @Test
    public void levelScoresShownArrowsThenFinishesAndReplays() {
        // A non-zero starting total shows that the level's points are added to it and do not
        // replace it.
        app.getSharedPreferences("allscore", 0).edit().putInt("allscore", 5).commit();
        ActivityController<PlayingActivity> controller = Robolectric.buildActivity(PlayingActivity.class).setup();
        PlayingActivity game = controller.get();
        int points = 0;
        for (int tap = 0; tap < PlayingActivity.ARROWS; tap++) {
            int arrow = shownArrow(game);
            // every third tap misses
            int direction = tap % 3 == 2 ? (arrow + 1) % 4 : arrow;
            points += direction == arrow ? 1 : 0;
            game.findViewById(BUTTONS[direction]).performClick();
            // The tapped direction's sound service starts on every tap, a miss included.
            assertEquals(MOVES[direction].getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            assertEquals(String.valueOf(points), score(game));
        }
        assertEquals(LevelFinished.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertEquals(points, app.getSharedPreferences("score", 0).getInt("score", -1));
        // 5 seeded plus 7 points gives 12.
        assertEquals(5 + points, app.getSharedPreferences("allscore", 0).getInt("allscore", -1));

        // A started activity is only recorded, not launched, so LevelFinished is built by hand and
        // reads the saved score.
        LevelFinished finished = Robolectric.buildActivity(LevelFinished.class).setup().get();
        assertEquals(String.valueOf(points), score(finished));
        finished.findViewById(R.id.imgvReplay).performClick();
        assertTrue(finished.isFinishing());

        // Pausing and resuming stands for coming back from LevelFinished; with every arrow shown,
        // onResume starts a new level with score 0.
        controller.pause().resume();
        assertEquals("0", score(game));
        game.findViewById(BUTTONS[shownArrow(game)]).performClick();
        assertEquals("1", score(game));
    }

    @Test
    public void levelFinishedLeavesOnlyByReplayOnEachNetwork() {
        for (String network : new String[] {"admob", "ironsource"}) {
            MyApp.NetworkAds = network;
            // A non-zero score shows that replay resets it to 0.
            app.getSharedPreferences("score", 0).edit().putInt("score", 7).commit();
            LevelFinished finished = Robolectric.buildActivity(LevelFinished.class).setup().get();
            // Runs pending main-looper work before the back press.
            shadowOf(Looper.getMainLooper()).idle();

            finished.onBackPressed();
            assertFalse(network, finished.isFinishing());
            finished.findViewById(R.id.imgvReplay).performClick();
            assertTrue(network, finished.isFinishing());
            assertEquals(network, 0, app.getSharedPreferences("score", 0).getInt("score", -1));
        }
    }
}
