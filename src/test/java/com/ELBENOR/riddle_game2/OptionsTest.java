/*
 * Checks the four controls of the options screen: the music box, the full-screen box, the
 * reset-progress dialog and the back key. Each case reads the stored preferences directly, then
 * opens the screens that use them: the game started from the menu for music, a restarted Options
 * for full screen, and a new game after a reset. For the reset, it also reads the preferences file
 * on disk.
 */
package com.ELBENOR.riddle_game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 3, 4, 6 and 7: the options screen. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    private SharedPreferences prefs;

    @Before
    public void freshProgress() {
        // Every test starts from the store Screens.freshProgress returns, and the keys asserted
        // below are read back from it.
        prefs = Screens.freshProgress();
    }

    private static Options options() {
        return Robolectric.buildActivity(Options.class).setup().get();
    }

    private static Intent gameStartedFromTheMenu() {
        // Opens the game from the menu's intent and returns the next service started in the app. A
        // null result means the game started no music.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robolectric.buildActivity(MainGame.class, Screens.tap(menu, R.id.btnMGame)).setup();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void theMusicBoxIsStoredInvertedAndTheGamePlaysOnlyWhenItIsTicked() {
        // With the box unticked on fresh progress, the game starts no music.
        assertNull(gameStartedFromTheMenu());
        Options options = options();
        CheckBox music = (CheckBox) options.findViewById(R.id.chMute);
        assertFalse(music.isChecked());
        // Ticking stores APP_MUTE as false, so the box always shows the opposite of the stored
        // flag.
        music.performClick();
        assertFalse(prefs.getBoolean("APP_MUTE", true));
        assertTrue(((CheckBox) options().findViewById(R.id.chMute)).isChecked());
        assertEquals(MyService.class.getName(), gameStartedFromTheMenu().getComponent().getClassName());
    }

    @Test
    public void theFullScreenBoxIsStoredAndRestartsTheScreenWithItsTitleBar() throws Exception {
        Options options = options();
        // With fresh progress, Options opens full screen: no title feature and the FLAG_FULLSCREEN
        // bit set.
        assertTrue(options.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((options.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Unticking stores APP_FULL as false and restarts Options, which now has a title and an
        // action bar.
        Intent restart = Screens.tap(options, R.id.chFull);
        assertFalse(prefs.getBoolean("APP_FULL", true));
        assertTrue(options.isFinishing());
        Options restarted = Screens.open(restart);
        assertFalse(restarted.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNotNull(restarted.getActionBar());
        assertFalse(((CheckBox) restarted.findViewById(R.id.chFull)).isChecked());
    }

    @Test
    public void resetProgressRowZeroStartsOverAndTheOtherRowDoesNothing() throws Exception {
        // Progress is set far into the game, with a removed block recorded in
        // MainGame.blockedViewIds, so the reset has something to clear.
        prefs.edit().putInt("APP_LVL", 57).putInt("APP_BLOCK", 3).putInt("APP_N_HELP", 0).commit();
        MainGame.blockedViewIds.add(String.valueOf(R.id.iv2_2));
        Options options = options();
        options.findViewById(R.id.btnReverce).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(options.getString(R.string.Reverse), shadowOf(dialog).getTitle().toString());
        // Row 1 of the dialog leaves the level at 57 and starts nothing.
        shadowOf(dialog).clickOnItem(1);
        assertEquals(57, prefs.getInt("APP_LVL", 0));
        assertNull(shadowOf(options).getNextStartedActivity());

        options.findViewById(R.id.btnReverce).performClick();
        // Row 0 resets everything: level index 0, an allowance of 20 blocks, 7 helps, 7 letters
        // and an empty stored block set.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, prefs.getInt("APP_LVL", -1));
        assertEquals(20, prefs.getInt("APP_BLOCK", 0));
        assertEquals(7, prefs.getInt("APP_N_HELP", 0));
        assertEquals(7, prefs.getInt("APP_N_LETTER", 0));
        assertTrue(prefs.getStringSet("APP_Level_Block", null).isEmpty());
        Intent game = shadowOf(options).getNextStartedActivity();
        // The game is started as a new task, and the back stack is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, game.getFlags());
        MainGame started = Screens.open(game);
        assertEquals("Level: 001", ((TextView) started.findViewById(R.id.txtLVL)).getText().toString());
        // The block recorded before the reset is visible again in the new game.
        assertEquals(View.VISIBLE, started.findViewById(R.id.iv2_2).getVisibility());

        // The game that has just read the stored blocks removes one, and progress is reset again:
        // the file on disk forgets that block too.
        started.findViewById(R.id.iv3_3).performClick();
        options.findViewById(R.id.btnReverce).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The check reads the XML file the store writes to disk, not the values held in memory.
        String stored = new String(Files.readAllBytes(
                new File(options.getDataDir(), "shared_prefs/APP_PREFERENCES.xml").toPath()), StandardCharsets.UTF_8);
        assertFalse(stored, stored.contains(String.valueOf(R.id.iv3_3)));
    }

    @Test
    public void backReturnsToTheMenu() {
        Options options = options();
        // Back finishes Options and starts the menu.
        options.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        assertTrue(options.isFinishing());
    }
}
