/*
 * Tests the static preferences plug-in. Each test starts from a fresh activity with the plug-in
 * initialised on the "game" file. The tests check that typed values load back, that keys never
 * saved yield the caller's default, and that re-initialising with another name switches to a
 * separate store.
 */
package com.brivolio.sharedpreferencesplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginClassTest {
    private Activity activity;

    @Before
    public void initialize() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plug-in's state is static, so this call re-points it at "game" before every test.
        PluginClass.Initialize("game", activity);
    }

    @Test
    public void savedValuesLoadBack() {
        PluginClass.saveInteger("level", 7);
        PluginClass.saveFloat("volume", 0.75f);
        PluginClass.saveBoolean("muted", true);
        PluginClass.saveString("player", "Ada");
        assertEquals(7, PluginClass.loadInteger("level", 0));
        assertEquals(0.75f, PluginClass.loadFloat("volume", 0f), 0f);
        assertTrue(PluginClass.loadBoolean("muted", false));
        assertEquals("Ada", PluginClass.loadString("player", ""));
    }

    @Test
    public void keyNeverSavedGivesItsDefault() {
        // The key "none" is never saved, so every typed load returns exactly the default passed
        // in, including the non-zero -1 and true.
        assertEquals(-1, PluginClass.loadInteger("none", -1));
        assertEquals(2.5f, PluginClass.loadFloat("none", 2.5f), 0f);
        assertTrue(PluginClass.loadBoolean("none", true));
        assertEquals("def", PluginClass.loadString("none", "def"));
    }

    @Test
    public void secondInitializePointsAtAnotherFile() {
        // In this trace, 10 goes into "game". "other" starts empty, so the load returns 0. Then 20
        // goes into "other", and switching back to "game" still yields 10, so neither file
        // overwrote the other.
        PluginClass.saveInteger("score", 10);
        PluginClass.Initialize("other", activity);
        assertEquals(0, PluginClass.loadInteger("score", 0));
        PluginClass.saveInteger("score", 20);
        PluginClass.Initialize("game", activity);
        assertEquals(10, PluginClass.loadInteger("score", 0));
    }
}
