/*
 * Created once per activity with separate switches for sound and vibration. Each call to play
 * gives one round of feedback. The tone generator is built on the first audible beep and reused
 * for later ones. close frees it, and the next beep after close builds a new one.
 */
package com.bravoro.erp.util.scanutil;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * Tells the user a scan was read: a short beep (not while the phone is silent) and/or a short
 * vibration.
 */
public class BeepManager {

    private static final int BEEP_MILLS = 150;
    private static final long VIBRATE_MILLS = 200L;

    private final Activity mActivity;
    private final boolean mPlayBeep;
    private final boolean mVibrate;
    private ToneGenerator mTone;

    public BeepManager(Activity activity, boolean playBeep, boolean vibrate) {
        mActivity = activity;
        mPlayBeep = playBeep;
        mVibrate = vibrate;
        // Makes the hardware volume keys adjust the music stream, which is the stream the beep
        // plays on.
        mActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public void play() {
        // Sound needs both the beep switch and normal ringer mode. Silent or vibrate mode skips
        // the beep, but the vibration below still runs.
        if (mPlayBeep && isRingerNormal()) {
            try {
                if (mTone == null) {
                    // The constructor throws a RuntimeException when no audio is available. The
                    // catch then drops the beep, and play still goes on to vibrate.
                    mTone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                }
                // Plays for BEEP_MILLS, 150 ms.
                mTone.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MILLS);
            } catch (RuntimeException e) {
                // no audio output available
            }
        }
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // A single pulse of VIBRATE_MILLS, 200 ms; the platform requires the VIBRATE
                // permission for this call.
                vibrator.vibrate(VIBRATE_MILLS);
            }
        }
    }

    /** Releases the tone generator that every beep reuses. */
    public void close() {
        if (mTone != null) {
            mTone.release();
            mTone = null;
        }
    }

    private boolean isRingerNormal() {
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        // A missing audio service counts as not normal, so no beep is played.
        return audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
