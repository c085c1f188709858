/*
 * Changes the language through the Options spinner and checks the result on the restarted options
 * screen, the menu and the game. After Russian is chosen, the labels and the game's letter choices
 * come from the Russian resources, and a Russian answer solves level index 0. A second case shows
 * that choosing the position already stored does not restart Options.
 */
package com.ELBENOR.riddle_game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the Options spinner chooses the language of every screen and of the game's words. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void russianChosenInOptionsIsTheGamesLanguage() throws Exception {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        ((Spinner) options.findViewById(R.id.spinner)).setSelection(1);
        // Idling delivers the spinner's selection callback, which finishes Options and starts it
        // again so that the new language applies.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(options.isFinishing());
        Intent restart = shadowOf(options).getNextStartedActivity();
        Options restarted = Screens.open(restart);
        assertEquals("Полный экран", ((TextView) restarted.findViewById(R.id.chFull)).getText().toString());

        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Играть", ((Button) menu.findViewById(R.id.btnMGame)).getText().toString());
        MainGame game = Screens.open(Screens.tap(menu, R.id.btnMGame));
        assertEquals("Уровень: 001", ((TextView) game.findViewById(R.id.txtLVL)).getText().toString());
        // The Russian alphabet: each of the sixteen choices must be one of its letters.
        String letters = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
        for (int i = 1; i <= 16; i++) {
            String choice = ((Button) game.findViewById(Screens.id(game, "btnAGM" + i))).getText().toString();
            assertTrue(choice, letters.contains(choice));
        }
        // КРАСКА is the Russian answer for level index 0, and accepting it moves the stored level
        // to 1.
        Screens.spell(game, "КРАСКА");
        game.findViewById(R.id.btnNext).performClick();
        assertEquals(1, game.prefs.getInt("APP_LVL", 0));
    }

    @Test
    public void theStoredLanguageChosenAgainDoesNotRestartOptions() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        Spinner spinner = (Spinner) options.findViewById(R.id.spinner);
        shadowOf(Looper.getMainLooper()).idle();
        // The spinner opens at the stored position 2, which is English.
        assertEquals(2, spinner.getSelectedItemPosition());
        // Calling the listener directly with the same position 2 acts as choosing English again,
        // and no restart follows.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), 2, 2);
        assertFalse(options.isFinishing());
        assertNull(shadowOf(options).getNextStartedActivity());
    }
}
