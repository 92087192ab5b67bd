/*
 * Shows a results screen with the stored score, a one-time sound, a replay button gated by a
 * rewarded ad, and a two-column grid of apps fetched as a remote JSON array. onCreate preloads the
 * ad, reads the score from the "score" preferences, starts the music and queues the fetch. The
 * Volley response fills the list, shuffles it and attaches an Adapter. Replay resets the stored
 * score to 0 and closes the screen only after the ad reports it finished. IronSource gets pause
 * and resume calls, and onDestroy releases the player and stops the queue.
 */
package com.telsatia.squidgamefnf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.ironsource.mediationsdk.IronSource;
import com.telsatia.squidgamefnf.ads.AdmobAds;
import com.telsatia.squidgamefnf.ads.IsAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelFinished extends Activity {

    Adapter adapter;
    AdmobAds admobAds;
    IsAds isAds;
    MediaPlayer musicPlayer2;
    /**
     * Only displayed; this class never writes a nonzero value, it only reads the stored score and
     * resets it.
     */
    private int score = 0;
    RecyclerView recyclerView;
    private RequestQueue mQueue;
    /**
     * Starts empty in onCreate and is filled only by the fetch response, so the grid has nothing
     * to show until then.
     */
    List<DownAppsList> downappslist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_finished);

        mQueue = Volley.newRequestQueue(this);
        recyclerView = findViewById(R.id.downAppsList);
        downappslist = new ArrayList<>();

        admobAds = new AdmobAds(this);
        isAds = new IsAds(this);

        if (MyApp.NetworkAds.equalsIgnoreCase("admob"))
        {
            admobAds.loadRewarded1();
        }else
        {
            isAds.loadRewarded1();
        }

        ImageView imgvReplay = findViewById(R.id.imgvReplay);

        SharedPreferences settings = getSharedPreferences("score", MODE_PRIVATE);
        // Defaults to 0 when the key is absent, for example on first run.
        score = settings.getInt("score", 0);

        TextView tvScore = findViewById(R.id.tvScore);
        tvScore.setText(String.valueOf(score));

        // Plays once; the player is released when the screen is destroyed.
        musicPlayer2 = MediaPlayer.create(this, R.raw.level_finish);
        musicPlayer2.setLooping(false);
        musicPlayer2.start();

        imgvReplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MyApp.NetworkAds.equalsIgnoreCase("admob")) {
                    admobAds.showRewarded1(new AdmobAds.AdFinished() {
                        @Override
                        public void onAdFinished() {
                            SharedPreferences settings = getSharedPreferences("score", MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putInt("score", 0);
                            // commit writes synchronously, so the reset is stored before finish
                            // closes the screen.
                            editor.commit();
                            finish();
                        }
                    });
                }else {

                    isAds.showRewarded1(new IsAds.AdFinished() {
                        @Override
                        public void onAdFinished() {

                            SharedPreferences settings = getSharedPreferences("score", MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putInt("score", 0);
                            editor.commit();
                            finish();
                        }
                    });
                }
            }
        });
        extractDownAppslist();

    }

    /**
     * Back does nothing and super is not called, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {

    }

    public void extractDownAppslist() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, CustomUtils.jsonFileAppsUrl2,
                null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                for (int i = 0; i < response.length(); i++) {

                    try {
                        JSONObject appObject = response.getJSONObject(i);

                        DownAppsList downApps = new DownAppsList();

                        // The JSON key "app" feeds appStatus; a missing key throws before add, so
                        // an incomplete entry is logged and skipped while the rest of the array is
                        // still read.
                        downApps.setAppStatus(appObject.getString("app"));
                        downApps.setImage1(appObject.getString("image1"));
                        downApps.setTitle1(appObject.getString("title1"));
                        downApps.setPname1(appObject.getString("pname1"));

                        downappslist.add(downApps);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The two-column vertical grid is set only here, after data arrives.
                recyclerView.setLayoutManager(new GridLayoutManager(LevelFinished.this, 2, RecyclerView.VERTICAL, false));

                // Shuffled before binding, so the order differs between visits.
                Collections.shuffle(downappslist);
                adapter = new Adapter(LevelFinished.this,downappslist);
                recyclerView.setAdapter(adapter);
            }
        }, new Response.ErrorListener() {
            // On failure nothing is shown: no adapter is attached and the list stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        mQueue.add(jsonArrayRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the create in onCreate; stopping the queue ends dispatching of any request
        // still pending.
        musicPlayer2.release();
        mQueue.stop();
    }

}
