/*
 * Requests media audio focus for movie content and turns focus changes into pause and play calls
 * on a registered listener. Setting the listener makes the request only while none is held;
 * abandonFocus releases it and clears the request so the next setAudioFocusListener asks again.
 */
package com.norritra.ani.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    private AudioFocusListener listener;

    public AudioFocusManager(Context context) {
        // Uses the application context so the manager does not keep an Activity alive.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setAudioFocusListener(AudioFocusListener listener) {
        this.listener = listener;
        // A second call while focus is held only swaps the listener; no new request is made.
        if (focusRequest == null) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build())
                    .setOnAudioFocusChangeListener(this)
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        }
    }

    public void abandonFocus() {
        if (focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
            focusRequest = null;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (listener == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            listener.play();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            listener.pause();
        }
    }

    public interface AudioFocusListener {
        void pause();

        void play();
    }
}
