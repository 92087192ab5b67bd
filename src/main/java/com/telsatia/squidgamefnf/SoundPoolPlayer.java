package com.telsatia.squidgamefnf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

/**
 * A one-shot player for short sounds: SoundPool plays the sound as soon as it is loaded, and the
 * completion listener is called when the sound's length has passed.
 */
public class SoundPoolPlayer {

    private final SoundPool soundPool = new SoundPool.Builder().build();
    // Gives the sound's length and is handed to the completion listener.
    private final MediaPlayer mediaPlayer;
    private final int soundId;
    /**
     * A play() before the load completes only sets playWhenLoaded, and the load listener then
     * plays.
     */
    private boolean loaded, playWhenLoaded;
    private MediaPlayer.OnCompletionListener listener;

    private SoundPoolPlayer(Context context, int resId) {
        mediaPlayer = MediaPlayer.create(context, resId);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                loaded = true;
                if (playWhenLoaded) {
                    play();
                }
            }
        });
        soundId = soundPool.load(context, resId, 1);
    }

    public static SoundPoolPlayer create(Context context, int resId) {
        return new SoundPoolPlayer(context, resId);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.listener = listener;
    }

    /**
     * Both players are released after one play, so each instance plays once.
     */
    public void play() {
        if (!loaded) {
            playWhenLoaded = true;
            return;
        }
        soundPool.play(soundId, 1, 1, 1, 0, 1);
        // The delay is the MediaPlayer's length in milliseconds, for example 1000 for a one-second
        // sound.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                soundPool.release();
                // The listener gets mediaPlayer before it is released.
                if (listener != null) {
                    listener.onCompletion(mediaPlayer);
                }
                mediaPlayer.release();
            }
        }, mediaPlayer.getDuration());
    }
}
