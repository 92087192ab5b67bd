package com.telsatia.squidgamefnf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

/**
 * The game: a level is ARROWS arrows in random order, shown one at a time. Each direction button
 * plays its sound, and a tap on the shown arrow's direction scores a point. After the last arrow
 * the score is saved and LevelFinished opens; when it is left by replay, a new level starts.
 */
public class PlayingActivity extends Activity {

    static final int ARROWS = 10;
    // By direction: left, down, up, right.
    static final int[] ARROW_IMAGES = {R.drawable.arrow_left, R.drawable.arrow_down, R.drawable.arrow_up, R.drawable.arrow_right};
    /**
     * MOVES and BUTTONS follow the same direction order as ARROW_IMAGES, so one direction index
     * picks from all three.
     */
    static final Class<?>[] MOVES = {MoveLeft.class, MoveDown.class, MoveUp.class, MoveRight.class};
    static final int[] BUTTONS = {R.id.btnLeft, R.id.btnDown, R.id.btnUp, R.id.btnRight};

    /**
     * Directions 0 to 3 for the level. shown is the index of the arrow on screen, and it equals
     * ARROWS once the level is over.
     */
    int[] arrows = new int[ARROWS];
    int shown;
    int score;
    private ImageView imgArrow;
    private TextView tvScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        imgArrow = findViewById(R.id.imgArrow);
        tvScore = findViewById(R.id.tvScore);
        for (int i = 0; i < BUTTONS.length; i++) {
            final int direction = i;
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tap(direction);
                }
            });
        }
        newLevel();
    }

    /**
     * onResume also runs on the first start, when shown is 0, so only a finished level is
     * replaced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Back from LevelFinished after the last arrow
        if (shown == ARROWS) {
            newLevel();
        }
    }

    private void newLevel() {
        Random random = new Random();
        for (int i = 0; i < ARROWS; i++) {
            // nextInt(4) gives 0 to 3, an index into ARROW_IMAGES.
            arrows[i] = random.nextInt(ARROW_IMAGES.length);
        }
        shown = 0;
        score = 0;
        showArrow();
    }

    private void showArrow() {
        imgArrow.setImageResource(ARROW_IMAGES[arrows[shown]]);
        tvScore.setText(String.valueOf(score));
    }

    private void tap(int direction) {
        // Taps after the last arrow are ignored, which keeps arrows[shown] in range and the score
        // at ARROWS at most.
        if (shown == ARROWS) {
            return;
        }
        // Every tap plays its direction's sound, hit or miss.
        startService(new Intent(this, MOVES[direction]));
        if (direction == arrows[shown]) {
            score++;
        }
        shown++;
        if (shown < ARROWS) {
            showArrow();
        } else {
            finishLevel();
        }
    }

    private void finishLevel() {
        // The last tap leaves shown at ARROWS, so showArrow is not called and the final score is
        // set here.
        tvScore.setText(String.valueOf(score));
        // score keeps only this level. allscore adds it to the running total, for example 5 before
        // plus 7 now gives 12. Both are committed before LevelFinished starts.
        getSharedPreferences("score", MODE_PRIVATE).edit().putInt("score", score).commit();
        SharedPreferences all = getSharedPreferences("allscore", MODE_PRIVATE);
        all.edit().putInt("allscore", all.getInt("allscore", 0) + score).commit();
        startActivity(new Intent(this, LevelFinished.class));
    }
}
