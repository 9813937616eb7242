package com.taltevo.android.support.audio;

/**
 * The app's player of voice posts. Nothing in this source starts a voice, so stopping and
 * quitting have nothing to end.
 */
public class PlayVoice {

    public void stopPlay() {
    }

    public void quit() {
    }
}
