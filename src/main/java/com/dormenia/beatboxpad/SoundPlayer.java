/*
 * Turns pad taps into sounds. The constructor builds a SoundPool suited to the device's API level
 * and loads fifteen raw samples into it, keeping the returned sound IDs. Each play method fires
 * one of those IDs once at full volume. Loading is asynchronous, so a play call made before its
 * sample finishes loading produces no sound.
 */
package com.dormenia.beatboxpad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

/**
 * Loads every pad sample into one SoundPool. The fields are static, so building a new SoundPlayer
 * releases the old pool and replaces the pool and sound IDs for every instance.
 */
public class SoundPlayer {
    private static SoundPool soundPool; // SoundPool object

    // SoundID
    private static int kick;
    private static int snare;
    private static int hihat;
    private static int liproll;
    private static int pf;
    private static int throatbass;
    private static int waterdrop;
    private static int click;
    private static int rewLip;
    private static int clickRoll;
    private static int odBass;
    private static int eightsub;
    private static int click2;
    private static int odclick;
    private static int sub;

    /**
     * At most three streams sound together; a fourth play makes SoundPool stop one of them, and
     * since every play uses priority 1 the oldest is cut.
     */
    final int SOUND_POOL_MAX = 3;

    /**
     * Set only on API 21 and above; left null on the older branch.
     */
    private AudioAttributes audioAttributes;

    /**
     * The annotation covers the builder calls, which the SDK check below restricts to API 21 and
     * up.
     */
    @SuppressLint("NewApi")
    public SoundPlayer(Context context) {
        // Releasing the previous pool frees its loaded samples; its sound IDs are then overwritten
        // by the loads below.
        if (soundPool != null) {
            soundPool.release();
        }
        // Lollipop and later use the builder with game usage and music content. Older devices use
        // the deprecated constructor on the music stream, with 0 as the sample-rate quality
        // argument.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(SOUND_POOL_MAX)
                    .build();
        }else{
            soundPool = new SoundPool(SOUND_POOL_MAX, AudioManager.STREAM_MUSIC, 0);
        }

        // load the SoundPool
        kick = soundPool.load(context, R.raw.kick, 1);
        // Each load returns the ID later passed to play; the last argument is the load priority, 1
        // for every sample.
        snare = soundPool.load(context, R.raw.snare, 1);
        hihat = soundPool.load(context, R.raw.hihat, 1);
        liproll = soundPool.load(context, R.raw.liproll, 1);
        pf = soundPool.load(context, R.raw.pf, 1);
        throatbass = soundPool.load(context, R.raw.throatbass, 1);
        waterdrop = soundPool.load(context, R.raw.waterdrop, 1);
        odBass = soundPool.load(context, R.raw.odbass, 1);
        clickRoll = soundPool.load(context, R.raw.clickroll, 1);
        click = soundPool.load(context, R.raw.click, 1);
        click2 = soundPool.load(context, R.raw.click2, 1);
        odclick = soundPool.load(context, R.raw.odclick, 1);
        eightsub = soundPool.load(context, R.raw.eightbass, 1);
        sub = soundPool.load(context, R.raw.subbass, 1);
        rewLip = soundPool.load(context, R.raw.rewind, 1);
    }

    public void kick() {
        // Left and right volume are 1 and priority is 1; loop 0 plays the sample once, and rate
        // 1.0 keeps normal speed.
        soundPool.play(kick, 1, 1, 1, 0, 1.0f);
    }
    public void snare() {
        soundPool.play(snare, 1, 1, 1, 0, 1.0f);
    }
    public void hihat() {
        soundPool.play(hihat, 1, 1, 1, 0, 1.0f);
    }
    public void liproll() {
        soundPool.play(liproll, 1, 1, 1, 0, 1.0f);
    }
    public void pf() {
        soundPool.play(pf, 1, 1, 1, 0, 1.0f);
    }
    public void throatbass() {
        soundPool.play(throatbass, 1, 1, 1, 0, 1.0f);
    }
    public void waterdrop() {
        soundPool.play(waterdrop, 1, 1, 1, 0, 1.0f);
    }
    public void odbass() {
        soundPool.play(odBass, 1, 1, 1, 0, 1.0f);
    }
    public void clickroll() {
        soundPool.play(clickRoll, 1,  1,1,0, 1.0f);
    }
    public void click() {
        soundPool.play(click, 1,  1,1,0, 1.0f);
    }
    public void click2() {
        soundPool.play(click2, 1,  1,1,0, 1.0f);
    }
    public void odclick() {
        soundPool.play(odclick, 1,  1,1,0, 1.0f);
    }
    public void eightsub() {
        soundPool.play(eightsub, 1,  1,1,0, 1.0f);
    }
    public void sub() {
        soundPool.play(sub, 1,  1,1,0, 1.0f);
    }
    public void rewind() {
        soundPool.play(rewLip, 1,  1,1,0, 1.0f);
    }
}
