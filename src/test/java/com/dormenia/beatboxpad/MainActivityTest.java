/*
 * Drives MainActivity through Robolectric to check the stored background colour, each pad's
 * sample, the colour picker's OK and Cancel paths and both banners. Each test launches a fresh
 * activity and reads the saved state back through a new DatabaseHelper. Because Robolectric gives
 * each test a fresh application, each test starts from the initial colour -7731248.
 */
package com.dormenia.beatboxpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create through resume, so everything onCreate does has finished before a test
     * inspects the activity.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Only a ColorDrawable background can be read this way; any other drawable throws
     * ClassCastException.
     */
    private static int background(MainActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.layout).getBackground()).getColor();
    }

    @Test
    public void firstLaunchStoresTheInitialColourAndALaterOneShowsTheStoredColour() {
        MainActivity first = launch();
        DatabaseHelper db = new DatabaseHelper(first);
        assertEquals(1, db.getNum());
        assertEquals(-7731248, background(first));

        // Writing straight to the database and then launching again shows that, once a row exists,
        // the activity displays the stored colour instead of the initial one.
        db.updateColor(0xff112233);
        assertEquals(0xff112233, background(launch()));
    }

    @Test
    public void eachPadPlaysItsOwnSample() throws Exception {
        MainActivity activity = launch();
        // soundPool is static, hence get(null), and setAccessible lets reflection read it whatever
        // its access.
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(null));
        // Each pair holds a pad's view id and the raw sample that pad must play. The ebass pad
        // pairs with R.raw.eightbass.
        int[][] pads = {
            {R.id.kick, R.raw.kick}, {R.id.snare, R.raw.snare}, {R.id.hihat, R.raw.hihat},
            {R.id.liproll, R.raw.liproll}, {R.id.pf, R.raw.pf}, {R.id.throatbass, R.raw.throatbass},
            {R.id.waterdrop, R.raw.waterdrop}, {R.id.click, R.raw.click}, {R.id.rewind, R.raw.rewind},
            {R.id.clickroll, R.raw.clickroll}, {R.id.odbass, R.raw.odbass}, {R.id.ebass, R.raw.eightbass},
            {R.id.click2, R.raw.click2}, {R.id.odclick, R.raw.odclick}, {R.id.subbass, R.raw.subbass}};
        for (int[] pad : pads) {
            // Clearing first makes wasResourcePlayed reflect only this pad's click.
            sounds.clearPlayed();
            activity.findViewById(pad[0]).performClick();
            assertTrue(activity.getResources().getResourceName(pad[1]), sounds.wasResourcePlayed(pad[1]));
        }
    }

    private static AlertDialog pickAnotherColour(MainActivity activity) {
        activity.findViewById(R.id.color).performClick();
        // Runs the queued main-thread work so that the dialog the click opens exists before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The old-colour swatch must show the stored colour, which is the initial one on a fresh
        // database.
        assertEquals(-7731248, ((ColorDrawable) picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_oldColor)
                .getBackground()).getColor());
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        long now = SystemClock.uptimeMillis();
        // Pressing and releasing at x=1, halfway down the hue bar, moves the hue away from the
        // initial colour's. The OK test depends on this.
        hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, hue.getHeight() / 2f, 0));
        hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, hue.getHeight() / 2f, 0));
        return picker;
    }

    @Test
    public void colourButtonOpensThePickerAndOkSavesThePickedColour() {
        MainActivity activity = launch();
        pickAnotherColour(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int saved = new DatabaseHelper(activity).getColor();
        assertNotEquals(-7731248, saved);
        assertEquals(saved, background(activity));
    }

    @Test
    public void cancelLeavesTheColourAsItWas() {
        MainActivity activity = launch();
        pickAnotherColour(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(-7731248, new DatabaseHelper(activity).getColor());
        assertEquals(-7731248, background(activity));
    }

    @Test
    public void bothBannersGetARequest() {
        MainActivity activity = launch();
        // The stub AdView shows "Ad" only after loadAd, so both banners must have been sent a
        // request.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView2)).getText().toString());
    }
}
