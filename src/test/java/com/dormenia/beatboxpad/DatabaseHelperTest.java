/*
 * Checks DatabaseHelper under Robolectric: on a fresh database getNum and getColor answer -1 and
 * firstColor and updateColor change nothing, while after insertNum getNum gives 1, firstColor
 * stores a colour and updateColor replaces it.
 */
package com.dormenia.beatboxpad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void anEmptyTableAnswersMinusOneAndTakesNoColourUntilTheRowExists() {
        assertEquals(-1, db.getNum());
        assertEquals(-1, db.getColor());

        db.firstColor(0xff0000ff);
        db.updateColor(0xff00ff00);
        // Both colour writes above were dropped, because insertNum had not yet been called.
        assertEquals(-1, db.getColor());

        db.insertNum();
        assertEquals(1, db.getNum());
        db.firstColor(0xff0000ff);
        assertEquals(0xff0000ff, db.getColor());
        db.updateColor(0xff00ff00);
        assertEquals(0xff00ff00, db.getColor());
    }
}
