/*
 * Plays a short sound effect through a lazily created shared instance.
 */
package fkg.client.side.utils;

import android.content.Context;
import android.media.MediaPlayer;

import fkg.client.side.activity.R;

/**
 * 播放音效
 */
public class MediaUtils {
    private static MediaUtils mInstance;

    public static MediaUtils getInstance() {
        if (mInstance == null) {
            mInstance = new MediaUtils();
        }
        return mInstance;
    }

    public boolean clickButton(Context context) {
        // Each call creates its own player and releases it on completion, so overlapping taps play
        // independently; the method always returns true.
        MediaPlayer mp = MediaPlayer.create(context, R.raw.sound_refresh);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
        return true;
    }
}
