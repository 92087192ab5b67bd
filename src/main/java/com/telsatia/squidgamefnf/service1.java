/*
 * Creates one looping player when the service is created, starts it on every start command and
 * frees it when the service is destroyed.
 */
package com.telsatia.squidgamefnf;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Background music service: it loops sound_main from its start until it is stopped.
 */
public class service1 extends Service {

    MediaPlayer musicPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created only once per service instance, so repeated start commands reuse this player.
        musicPlayer = MediaPlayer.create(this, R.raw.sound_main);
        musicPlayer.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        musicPlayer.start();
        // START_NOT_STICKY: the service is not recreated by the system if its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        musicPlayer.stop();
        // After release the player cannot be used again; a new service instance makes a new one.
        musicPlayer.release();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
