/*
 * Runs the game's start screen: onCreate picks a banner and preloads an interstitial from the ad
 * settings held in MyApp's static fields, starts the background-music service and wires the play,
 * sound, more-apps, rate and privacy buttons. The play button goes through the chosen network's
 * interstitial, whose finish callback (or the direct path when interstitials are off) plays a
 * start sound, stops the music service and opens PlayingActivity. onPause and onResume stop and
 * restart that music, and onResume also shows the stored total score and may open the rate dialog.
 * Dialogs are created once and refilled each time they open.
 */
package com.telsatia.squidgamefnf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.telsatia.squidgamefnf.ads.AdmobAds;
import com.telsatia.squidgamefnf.ads.CpaAds;
import com.telsatia.squidgamefnf.ads.IsAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    // android app variable
    private RequestQueue mQueue;
    /**
     * Click-sound player; each soundBtn or soundBgPlay call replaces it with a new instance.
     */
    public SoundPoolPlayer mPlayer;
    /**
     * Separate player for the start sound, so launching the game does not replace the reference
     * held in mPlayer.
     */
    public SoundPoolPlayer mPlayer2;
    /**
     * Holds the mute state set by the sound button; it is read from the music volume only once, in
     * onCreate, and is not re-checked later.
     */
    boolean mute;
    AudioManager mAudioManager;
    private RelativeLayout mAdContainer;
    private ImageView imgViewAdsCpa;

    private RewardedAd mRewardedAd1, mRewardedAd2, mRewardedAd3, mRewardedAd4, mRewardedAd5, mRewardedAd6;

    //Admob Ads
    AdmobAds admobAds;
     //CPA Ads
    CpaAds cpaAds;
     //IronSource Ads
    IsAds isAds;

    private TextView textView1;

    //button Values
    private ImageView  btnSound, btnPrivacy, btnRateUs;

    //Lottie Animation
    private LottieAnimationView animationView;
    private LottieAnimationView btnDown;

    /**
     * Reused buffer for the privacy text; openPrivacyDialog empties it before each read.
     */
    StringBuilder text = new StringBuilder();

    /**
     * Created once in onCreate and reused; the rate and privacy dialogs reload their layout on
     * every opening, while dialogDown keeps the layout set in onCreate.
     */
    Dialog dialogDown, dialogRate, dialog;
    /**
     * Entries of the more-apps grid, rebuilt from each network response.
     */
    List<DownAppsList> downappslist;
    RecyclerView recyclerView;
    Adapter adapter;

    /**
     * Total score read from shared preferences on each resume; it is 0 when nothing was stored.
     */
    private int score =0;
    Dialog dialogrewardads;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //android app
        mQueue = Volley.newRequestQueue(this);

        // Admob Ads
        admobAds = new AdmobAds(this);
        //CPA Ads
        cpaAds = new CpaAds(this);
        //IronSource Ads
        isAds = new IsAds(this);

        //Banner container
        mAdContainer = findViewById(R.id.relativeLayoutAds);
        //CpaAds Banner
        imgViewAdsCpa = findViewById(R.id.relativeLayoutAds2);
        //Network banner or image banner
        if(MyApp.ImageBanner.equalsIgnoreCase("false")){
            // MyApp's flags are read at this point only, so settings that arrive later take effect
            // the next time the activity is created. When ImageBanner is "false", NetworkAds
            // "admob" selects the AdMob banner and any other value selects the IronSource banner.
            if(MyApp.NetworkAds.equalsIgnoreCase("admob")){
             admobAds.showBanner(mAdContainer);
            }else{
              isAds.showBanner(mAdContainer);
            }
        }else{
            // Any ImageBanner value other than "false" shows the image banner view and lets CpaAds
            // fill it.
            imgViewAdsCpa.setVisibility(View.VISIBLE);
            cpaAds.showBanner(imgViewAdsCpa);
        }

        // The interstitial is preloaded only for the selected network, and only when that
        // network's show flag is "true"; the play button later shows the ad loaded here.
        if(MyApp.NetworkAds.equalsIgnoreCase("admob")) {
            if (MyApp.ShowInterAdmob.equalsIgnoreCase("true")) {
                admobAds.loadInter();
            }
        }else {
            if (MyApp.ShowInterIs.equalsIgnoreCase("true")) {
               // The IronSource load takes its own finish callback, which runs the same
               // game-launch steps as the play button.
               isAds.loadInter(new IsAds.AdFinished() {
                    @Override
                    public void onAdFinished() {
                        // Launch sequence, repeated in each ad callback and in the no-ad branch:
                        // start sound, freeze the play animation, stop the music service, then
                        // open PlayingActivity. A change to one copy needs the same change in the
                        // others.
                        soundBtnStart();
                        animationView.pauseAnimation();
                        stopService(new Intent(MainActivity.this, service1.class));
                        Intent intent = new Intent(MainActivity.this, PlayingActivity.class);
                        startActivity(intent);

                    }
                });
            }
        }

        //start background sound
        startService(new Intent(MainActivity.this, service1.class));
        //get buttons
        btnPrivacy = findViewById(R.id.img_privacy);
         btnRateUs = findViewById(R.id.imgRateUs);
        btnSound = findViewById(R.id.imageView5);

        //lottie play button
        animationView = findViewById(R.id.animationView2);
        btnDown = findViewById(R.id.animationViewDown);


        //Dialogs
        dialog = new Dialog(this);
        dialogRate = new Dialog(this);
        dialogDown = new Dialog(this);
        dialogrewardads = new Dialog(this);
        // Only the more-apps dialog gets its layout here; openDownDialog and extractDownAppslist
        // look up its views each time without re-inflating.
        dialogDown.setContentView(R.layout.down_apps2);
        dialogDown.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        downappslist = new ArrayList<>();


        // Sound button
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The initial mute state comes from the music stream's volume: 0 counts as muted and shows
        // the off icon.
        if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            mute = true;
            btnSound.setImageResource(R.drawable.ic_vol_off);
        } else {
            mute = false;
            btnSound.setImageResource(R.drawable.ic_vol_on);
        }
        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundBtn();
                // Alternates between muting and unmuting STREAM_MUSIC, the stream checked in
                // onCreate, and keeps the icon and flag in step.
                if (mute == false) {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    btnSound.setImageResource(R.drawable.ic_vol_off);
                    mute = true;
                } else {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    btnSound.setImageResource(R.drawable.ic_vol_on);
                    mute = false;
                }
            }
        });

        //Down apps button
        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundBtn();
                openDownDialog();
            }
        });

        //Rate us button
        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundBtn();
                openRateUsDialog();
            }
        });

        //Privacy button
        btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundBtn();
                openPrivacyDialog();
            }
        });

        //Play button Animation
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the selected network's interstitial, the one loaded in onCreate, is shown, so
                // the game opens once.
                if(MyApp.ShowInterAdmob.equalsIgnoreCase("true")||MyApp.ShowInterIs.equalsIgnoreCase("true")) {
                    if (MyApp.NetworkAds.equalsIgnoreCase("admob")) {
                        // The game starts from the ad's finish callback, so the switch to
                        // PlayingActivity waits until the ad ends.
                        admobAds.showInter(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                soundBtnStart();
                                animationView.pauseAnimation();
                                stopService(new Intent(MainActivity.this, service1.class));
                                Intent intent = new Intent(MainActivity.this, PlayingActivity.class);
                                startActivity(intent);

                            }
                        });


                    } else {
                        isAds.showInter(new IsAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                soundBtnStart();
                                animationView.pauseAnimation();
                                stopService(new Intent(MainActivity.this, service1.class));
                                Intent intent = new Intent(MainActivity.this, PlayingActivity.class);
                                startActivity(intent);

                            }
                        });
                    }

                }else{
                    // With both interstitial flags off, the game starts at once without an ad.
                    soundBtnStart();
                    animationView.pauseAnimation();
                    stopService(new Intent(MainActivity.this, service1.class));
                    Intent intent = new Intent(MainActivity.this, PlayingActivity.class);
                    startActivity(intent);

                }
            }
        });



    }

    @Override
    public void onPause() {
        // The music service stops whenever the activity leaves the foreground, including when
        // PlayingActivity opens; onResume starts it again.
        super.onPause();
        //pause iron source
        IronSource.onPause(this);
        //Stop music
        stopService(new Intent(MainActivity.this, service1.class));
    }

    @Override
    public void onResume() {
        // Resumes the play animation that the launch sequence paused and the music stopped in
        // onPause; startService on a service that is already running does not create a second
        // instance.
        super.onResume();
        //resume iron source
        IronSource.onResume(this);

        // score
        SharedPreferences prefs = getSharedPreferences("allscore", MODE_PRIVATE);
        // The score key has the same name as the preference file; a missing value gives 0.
        score = prefs.getInt("allscore", 0);
        TextView tvScore = findViewById(R.id.tvScore);
        tvScore.setText(String.valueOf(score));

        // Rate Us Dilog
        if (score>0 && MyApp.RateUsDialog.equalsIgnoreCase("true")){
            // Opens on every resume while a positive score is stored and RateUsDialog is "true";
            // for example, returning from a game with a stored score of 5 shows it again.
            openRateUsDialog();
        }


        //Play lottie animation
        animationView.playAnimation();
        //play sound
        startService(new Intent(MainActivity.this, service1.class));



    }

    /**
     * Only the close listener is set here; the request is queued before show, so the grid fills in
     * after the dialog is already visible.
     */
    private void openDownDialog() {

        ImageView close = dialogDown.findViewById(R.id.imageViewClose2);
        close.setImageResource(R.drawable.icon_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDown.dismiss();
            }
        });

        extractDownAppslist();
        dialogDown.show();
    }

    /**
     * Fetches the more-apps list as a JSON array and, on success, rebuilds the dialog's two-column
     * grid from it.
     */
    public void extractDownAppslist() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET, CustomUtils.jsonFileAppsUrl2, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // drop entries from an earlier opening of the dialog
                        downappslist.clear();
                        // Each object needs all four string keys; getString throws for a missing
                        // one, so only that entry is skipped. Example: three objects, the second
                        // lacking "pname1", yield two tiles.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject appObject = response.getJSONObject(i);
                                DownAppsList app = new DownAppsList();
                                app.setAppStatus(appObject.getString("app"));
                                app.setImage1(appObject.getString("image1"));
                                app.setTitle1(appObject.getString("title1"));
                                app.setPname1(appObject.getString("pname1"));
                                downappslist.add(app);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        // The layout manager and adapter are created anew on each response and
                        // replace the previous ones.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity.this, 2, GridLayoutManager.VERTICAL, false);
                        recyclerView = dialogDown.findViewById(R.id.downAppsList);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        // Shuffled so the tiles come in a different order each time the dialog
                        // opens.
                        Collections.shuffle(downappslist);
                        adapter = new Adapter(MainActivity.this, downappslist);
                        recyclerView.setAdapter(adapter);
                    }
                }, new Response.ErrorListener() {
            // Failures are ignored: the grid keeps whatever adapter an earlier response set, or
            // stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        mQueue.add(jsonArrayRequest);

    }

    /**
     * The layout is re-inflated on each call, so views and listeners are fresh each time; the
     * message text comes from MyApp.RateUsMessage.
     */
    private void openRateUsDialog() {
        dialogRate.setContentView(R.layout.rate_dialog);
        dialogRate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView close = dialogRate.findViewById(R.id.imageViewClose2);
        close.setImageResource(R.drawable.icon_close);
        Button btnrate = dialogRate.findViewById(R.id.btn_rate);
        TextView tvratestext = dialogRate.findViewById(R.id.textView2);
        tvratestext.setText(MyApp.RateUsMessage);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogRate.dismiss();
                }
            });
            btnrate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tries the store app's market URI first; if starting it throws, for example
                    // when no app handles that scheme, it falls back to the store's web page.
                    try {
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                        rateIntent.setData(Uri.parse("market://details?id=com.telsatia.squidgamefnf"));
                        startActivity(rateIntent);

                    } catch (Exception e) {
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                        goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.telsatia.squidgamefnf"));
                        startActivity(goToMarket);

                    }
                    // The dialog closes after either attempt.
                    dialogRate.dismiss();
                }
            });

            dialogRate.show();

    }

    private void openPrivacyDialog() {
        dialog.setContentView(R.layout.privacy_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView close = dialog.findViewById(R.id.imageViewClose);
        close.setImageResource(R.drawable.icon_close);
        ImageView logo = dialog.findViewById(R.id.imageView2);
        logo.setImageResource(R.drawable.privacy);
        Button btnagree = dialog.findViewById(R.id.btn_agree);
        textView1 = dialog.findViewById(R.id.textView4);
        //Add text from Privacy.txt file to the dialog
        text.setLength(0);
        // Reads privacy.txt from the app assets line by line and appends a newline after each
        // line; try-with-resources closes the reader on success and on failure. The builder is
        // emptied just before, so a second opening does not show the text twice.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open("privacy.txt")))) {
            // loop until end of file
            String mLine = reader.readLine();
            while (mLine != null) {
                text.append(mLine); //process line
                text.append('\n');
                mLine = reader.readLine();
            }
        } catch (IOException e) {
            // On a read error the dialog still opens, showing whatever lines were read before the
            // failure.
            Toast.makeText(getApplicationContext(), "Error reading file!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        // set the text to textView
        textView1.setText(text);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }


        });
        // Agree only closes the dialog; nothing is recorded.
        btnagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    //play sound methode
    public void soundBtn() {
        // A new player is created on each click and replaces the previous reference; the
        // completion listener only logs.
        mPlayer = SoundPoolPlayer.create(this, R.raw.sound_btn);
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("debug", "completed");
            }
        });
        mPlayer.play();
    }

    public void soundBtnStart() {
        // Uses mPlayer2 so the start sound leaves mPlayer untouched.
        mPlayer2 = SoundPoolPlayer.create(this, R.raw.sound_play);
        mPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("debug", "completed");
            }
        });
        mPlayer2.play();
    }

    public void soundBgPlay() {
        // Reuses mPlayer, so it replaces any click-sound player held there.
        mPlayer = SoundPoolPlayer.create(this, R.raw.sound_main);
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("debug", "completed");
            }
        });
        mPlayer.play();
    }

    /**
     * Scans the running-services list (requesting up to Integer.MAX_VALUE entries) and returns
     * true as soon as one entry's class name equals serviceClass's fully qualified name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    private void openRewardedAdsDialog() {
        // Re-inflates the rewarded-ad notice layout each time; its only wired control is the close
        // button.
        dialogrewardads.setContentView(R.layout.rewardad_notload_dialog);
        dialogrewardads.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView close = dialogrewardads.findViewById(R.id.imageViewClose2);
        close.setImageResource(R.drawable.icon_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogrewardads.dismiss();
            }
        });
        dialogrewardads.show();
    }



}
