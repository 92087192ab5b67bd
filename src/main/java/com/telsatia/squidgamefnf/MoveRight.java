/*
 * Plays the btn_week_right raw sound once per start command, using one non-looping MediaPlayer
 * created in onCreate, stopped and released in onDestroy, with START_NOT_STICKY.
 */
package com.telsatia.squidgamefnf;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

public class MoveRight extends Service {

    MediaPlayer musicPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        musicPlayer = MediaPlayer.create(this, R.raw.btn_week_right);
        musicPlayer.setLooping(false);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Repeated starts reuse this player; once completed, start replays the sound from its
        // beginning.
        musicPlayer.start();

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        musicPlayer.stop();
        musicPlayer.release();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void pause(){
        musicPlayer.pause();
    }

}
