/*
 * Drives the game screen through Robolectric the way a player would. Each test writes the stored
 * progress it needs into the shared preferences, opens the menu and taps Play, so the game starts
 * from the menu's own Intent. It then clicks views and checks labels, visibilities, drawables,
 * toasts and the values the game writes back to the store. The helpers read the current answer
 * from the riddleWords array at the stored level, collect the sixteen letter choices, and build
 * the clock strings the game compares against for its waiting times.
 */
package com.ELBENOR.riddle_game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 to 16: the game screen, opened from the menu as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * The same store the game reads. The given helpers fill it before a screen is built, and some
     * tests rewrite it while a game is open.
     */
    private SharedPreferences prefs;

    @Before
    public void freshProgress() {
        // Every test starts from the store Screens.freshProgress hands back and writes its own
        // starting values on top of it.
        prefs = Screens.freshProgress();
    }

    private void given(String key, int value) {
        // commit returns only after the value is stored, so the screen built next reads it.
        prefs.edit().putInt(key, value).commit();
    }

    private void given(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    private ActivityController<MainGame> openGame() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The game is started from the Intent produced by the menu's Play button, so it gets the
        // same extras and flags as in the app.
        return Screens.start(Screens.tap(menu, R.id.btnMGame));
    }

    /** A started game whose first-run help has been seen. */
    private MainGame game() throws Exception {
        // theFirstRunShowsTheHelpAndGivesTheBonusOnce opens the game without this key, and sees
        // the overlay and 7 helps instead of 5.
        given("APP_FIRST_RUN", 2);
        return openGame().get();
    }

    private static String text(MainGame game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static Button view(MainGame game, String name) {
        return (Button) game.findViewById(Screens.id(game, name));
    }

    private static String word(MainGame game) {
        // The answer is the riddleWords entry at the game's own stored level index, so it follows
        // the level after the game advances it: index 2 gives CANVAS and index 3 gives EASEL.
        return game.getResources().getStringArray(R.array.riddleWords)[game.prefs.getInt("APP_LVL", 0)];
    }

    /**
     * Choice texts are read in button order from btnAGM1 to btnAGM16. Hidden choices keep their
     * letter, so the list stays the same while letters are in use.
     */
    private static List<String> choices(MainGame game) {
        List<String> letters = new ArrayList<String>();
        for (int i = 1; i <= 16; i++) {
            letters.add(view(game, "btnAGM" + i).getText().toString());
        }
        return letters;
    }

    private static String toast() {
        // The game's toasts carry a custom view with the message in R.id.text, so the text is read
        // from that view of the latest toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** The time of day as the game stores it: 12-hour hour and unpadded minute. */
    private static String clock(int minutesAgo) {
        // Calendar.HOUR is the 12-hour field and the minute is not padded: at 14:09, clock(5)
        // gives "2:4". Noon and midnight hours come out as 0.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, -minutesAgo);
        return c.get(Calendar.HOUR) + ":" + c.get(Calendar.MINUTE);
    }

    private static void idle() {
        // Runs every task now queued on the main looper. The ad test uses it to let the next ad
        // finish loading.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstLevelShowsItsPictureBlocksCountsSlotsAndLetters() throws Exception {
        MainGame game = game();
        // The stored level index 0 is shown 1-based and padded to three digits.
        assertEquals("Level: 001", text(game, R.id.txtLVL));
        assertEquals("Blocks: 18", text(game, R.id.txtNumberBlock));
        assertEquals("5", text(game, R.id.txtHelp));
        assertEquals("5", text(game, R.id.txtLetter));
        assertEquals(R.drawable.l001, shadowOf(((ImageView) game.findViewById(R.id.ivFon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.art, shadowOf(((ImageView) game.findViewById(R.id.btnTheme)).getDrawable()).getCreatedFromResId());
        // The board is a 7 by 10 grid of blocks named iv<row>_<column>. At the start of a level
        // all 70 are visible with the water_1 background.
        for (int row = 1; row <= 7; row++) {
            for (int column = 1; column <= 10; column++) {
                View block = game.findViewById(Screens.id(game, "iv" + row + "_" + column));
                assertEquals(View.VISIBLE, block.getVisibility());
                assertEquals(R.drawable.water_1, shadowOf(block.getBackground()).getCreatedFromResId());
            }
        }
        String word = word(game);
        // Of the twelve answer slots, only the first word.length() are enabled: a six-letter word
        // enables slots 1 to 6.
        for (int i = 1; i <= 12; i++) {
            assertEquals(i <= word.length(), view(game, "btnGM" + i).isEnabled());
        }
        List<String> letters = choices(game);
        // Removing each of the word's letters from the list proves that the choices hold the word
        // with its repeated letters, not only each distinct letter.
        for (char letter : word.toCharArray()) {
            assertTrue(letters.remove(String.valueOf(letter)));
        }
    }

    @Test
    public void labelBlockAllowanceAndThemeFollowTheLevel() throws Exception {
        // Each index in these arrays is one case. For example, level index 9 is labelled Level:
        // 010, gets 18 blocks and the art icon, while index 239 gets 14 blocks and the science
        // icon.
        int[] levels = { 9, 20, 45, 99, 150, 239 };
        String[] labels = { "Level: 010", "Level: 021", "Level: 046", "Level: 100", "Level: 151", "Level: 240" };
        int[] blocks = { 18, 17, 16, 15, 14, 14 };
        int[] themes = { R.drawable.art, R.drawable.geography, R.drawable.music, R.drawable.art, R.drawable.geography,
                R.drawable.science };
        for (int i = 0; i < levels.length; i++) {
            given("APP_LVL", levels[i]);
            MainGame game = game();
            assertEquals(labels[i], text(game, R.id.txtLVL));
            assertEquals("Blocks: " + blocks[i], text(game, R.id.txtNumberBlock));
            assertEquals(themes[i], shadowOf(((ImageView) game.findViewById(R.id.btnTheme)).getDrawable()).getCreatedFromResId());
            // The picture for index i is taken to be the drawable whose id is l001 plus i, so the
            // level pictures must keep consecutive resource ids in level order.
            assertEquals(R.drawable.l001 + levels[i], shadowOf(((ImageView) game.findViewById(R.id.ivFon)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aTappedBlockIsRemovedWhileTheAllowanceLastsAndStaysRemoved() throws Exception {
        // With an allowance of one block, the first tap removes a block and uses up the allowance,
        // and the second tap finds none left.
        given("APP_BLOCK", 1);
        MainGame game = game();
        game.findViewById(R.id.iv3_4).performClick();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.iv3_4).getVisibility());
        assertEquals("Blocks: 0", text(game, R.id.txtNumberBlock));
        game.findViewById(R.id.iv5_6).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.iv5_6).getVisibility());
        assertEquals(0, game.prefs.getInt("APP_BLOCK", -1));

        // A game rebuilt from the stored progress still shows the removed block as gone, so the
        // removal is stored and is not just a hidden view.
        MainGame rebuilt = game();
        assertEquals(View.INVISIBLE, rebuilt.findViewById(R.id.iv3_4).getVisibility());
        assertEquals(View.VISIBLE, rebuilt.findViewById(R.id.iv5_6).getVisibility());
    }

    @Test
    public void lettersGoToTheFirstFreeSlotAndBackToTheirOwnChoice() throws Exception {
        given("APP_LVL", 2);
        MainGame game = game();
        // Index 2 is used because CANVAS has two A's, which lets the two A choices be told apart.
        assertEquals("CANVAS", word(game));
        Screens.spell(game, "AA");
        Button first = view(game, "btnGM1");
        Button second = view(game, "btnGM2");
        assertEquals("A", first.getText().toString());
        assertEquals("A", second.getText().toString());
        // Collects, in button order, the A choices that spelling "AA" hid.
        List<Button> hiddenAs = new ArrayList<Button>();
        for (int i = 1; i <= 16; i++) {
            Button choice = view(game, "btnAGM" + i);
            if (choice.getText().toString().equals("A") && choice.getVisibility() == View.INVISIBLE) {
                hiddenAs.add(choice);
            }
        }
        assertEquals(2, hiddenAs.size());
        // Clearing slot 1 brings back only the first of those choices. Each slot returns its
        // letter to the very choice it took, not to any choice showing that letter.
        first.performClick();
        assertEquals(" ", first.getText().toString());
        assertEquals(View.VISIBLE, hiddenAs.get(0).getVisibility());
        assertEquals(View.INVISIBLE, hiddenAs.get(1).getVisibility());
        second.performClick();
        assertEquals(View.VISIBLE, hiddenAs.get(1).getVisibility());
        assertEquals(" ", second.getText().toString());
    }

    @Test
    public void aWrongOrIncompleteWordIsRefusedWithAToast() throws Exception {
        MainGame game = game();
        String word = word(game);
        // Every letter but the last is placed, so the answer is incomplete.
        Screens.spell(game, word.substring(0, word.length() - 1));
        game.findViewById(R.id.btnNext).performClick();
        assertEquals("Wrong answer, try again", toast());
        // The level index stays 0 and the main layout stays visible, because no level change
        // starts.
        assertEquals(0, game.prefs.getInt("APP_LVL", 0));
        assertEquals(View.VISIBLE, game.findViewById(R.id.LLMain).getVisibility());
    }

    @Test
    public void theRightWordMovesOnAndEveryFourthLevelGivesAHelpAndALetter() throws Exception {
        given("APP_LVL", 2);
        MainGame game = game();
        // A block is removed before solving so it can be checked to come back on the next level.
        game.findViewById(R.id.iv1_1).performClick();
        Screens.spell(game, word(game));
        game.findViewById(R.id.btnNext).performClick();
        // Solving hides the main layout for a transition. Advancing the looper by 1300 ms lets the
        // delayed step show the next level.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.LLMain).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(View.VISIBLE, game.findViewById(R.id.LLMain).getVisibility());
        assertEquals("Level: 004", text(game, R.id.txtLVL));
        assertEquals(View.VISIBLE, game.findViewById(R.id.iv1_1).getVisibility());
        // Moving from index 2 to index 3 gives no help, so the counter stays at 5.
        assertEquals("5", text(game, R.id.txtHelp));
        String word = word(game);
        assertEquals("EASEL", word);
        for (int i = 1; i <= 12; i++) {
            assertEquals(" ", view(game, "btnGM" + i).getText().toString());
            assertEquals(i <= word.length(), view(game, "btnGM" + i).isEnabled());
        }

        // Solving index 3 reaches index 4 (Level: 005), which adds one help and one letter: both
        // counts go from 5 to 6.
        Screens.spell(game, word);
        game.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals("Level: 005", text(game, R.id.txtLVL));
        assertEquals("6", text(game, R.id.txtHelp));
        assertEquals(6, game.prefs.getInt("APP_N_LETTER", 0));
    }

    @Test
    public void theRightWordOnTheLastLevelOpensTheResultScreen() throws Exception {
        // Index 239 is the last level, shown as Level: 240.
        given("APP_LVL", 239);
        MainGame game = game();
        Screens.spell(game, word(game));
        // Solving the last level opens the result screen instead of another level, and the stored
        // index stays at 239.
        Intent result = Screens.tap(game, R.id.btnNext);
        assertEquals(rez.class.getName(), result.getComponent().getClassName());
        assertEquals(239, game.prefs.getInt("APP_LVL", 0));
    }

    @Test
    public void helpHidesOnlyWrongChoicesAndIsChargedOncePerLevel() throws Exception {
        given("APP_HELP", true);
        MainGame game = game();
        String word = word(game);
        Screens.spell(game, "X");
        game.findViewById(R.id.btnHelp).performClick();
        int hidden = 0;
        for (int i = 1; i <= 16; i++) {
            Button choice = view(game, "btnAGM" + i);
            if (choice.getVisibility() == View.INVISIBLE) {
                hidden++;
                assertFalse(word.contains(choice.getText()));
            }
        }
        // Help hides every wrong choice but five. With a six-letter word, 16 - 6 - 5 = 5 choices
        // are hidden, and each of them holds a letter that is not in the word.
        assertEquals(16 - word.length() - 5, hidden);
        assertEquals("4", text(game, R.id.txtHelp));
        // A second tap on the same level leaves the stored count at 4, so help is charged once per
        // level.
        game.findViewById(R.id.btnHelp).performClick();
        assertEquals(4, game.prefs.getInt("APP_N_HELP", 0));
    }

    @Test
    public void theLetterHintPlacesTheFirstSecondAndThirdLetterEachChargedOnce() throws Exception {
        given("APP_HELPLETTER", true);
        given("APP_HELPLETTER2", true);
        given("APP_HELPLETTER3", true);
        MainGame game = game();
        String word = word(game);
        // Each tap places the next of the first three letters and costs one: 5 becomes 4, then 3,
        // then 2. The fourth tap places nothing and costs nothing, so slot 4 stays blank.
        for (int stage = 1; stage <= 4; stage++) {
            game.findViewById(R.id.btnLetter).performClick();
            for (int i = 0; i < Math.min(stage, 3); i++) {
                assertEquals(String.valueOf(word.charAt(i)), view(game, "btnGM" + (i + 1)).getText().toString());
            }
            assertEquals(String.valueOf(5 - Math.min(stage, 3)), text(game, R.id.txtLetter));
        }
        assertEquals(" ", view(game, "btnGM4").getText().toString());

        // MOON's third letter repeats its second: the hint uses a second O choice, not the first
        // one again.
        given("APP_LVL", 226);
        game = game();
        for (int stage = 1; stage <= 3; stage++) {
            game.findViewById(R.id.btnLetter).performClick();
        }
        int hidden = 0;
        for (int i = 1; i <= 16; i++) {
            if (view(game, "btnAGM" + i).getVisibility() == View.INVISIBLE) {
                hidden++;
            }
        }
        // Three taps on MOON hide three choices: one M and two different O's.
        assertEquals(3, hidden);
    }

    @Test
    public void blocksComeBackAtMostOnceInFourMinutes() throws Exception {
        // An allowance of one, so the first removal uses all of it.
        given("APP_BLOCK", 1);
        ActivityController<MainGame> controller = openGame();
        MainGame game = controller.get();
        game.findViewById(R.id.iv1_1).performClick();
        // The first reset finishes this game and restarts it with the allowance refilled to 18 and
        // the removed block back.
        Intent restart = Screens.tap(game, R.id.btnReset);
        assertTrue(game.isFinishing());
        assertEquals(18, game.prefs.getInt("APP_BLOCK", 0));
        game = Screens.open(restart);
        assertEquals(View.VISIBLE, game.findViewById(R.id.iv1_1).getVisibility());

        game.findViewById(R.id.iv1_1).performClick();
        // A second reset right away starts nothing, so Screens.tap returns null. A toast gives the
        // minutes left, and the game stays open with its allowance at 17.
        assertNull(Screens.tap(game, R.id.btnReset));
        assertTrue(toast(), toast().startsWith("The blocks come back in "));
        assertTrue(toast(), toast().endsWith(" min."));
        assertFalse(game.isFinishing());
        assertEquals(17, game.prefs.getInt("APP_BLOCK", 0));

        // Back-dating the stored reset time to five minutes ago passes the four-minute wait. The
        // reset then restarts the game, refills 18 blocks and empties MainGame.blockedViewIds.
        prefs.edit().putString("APP_TIME1", clock(5)).commit();
        assertEquals(MainGame.class.getName(), Screens.tap(game, R.id.btnReset).getComponent().getClassName());
        assertEquals(18, game.prefs.getInt("APP_BLOCK", 0));
        assertTrue(MainGame.blockedViewIds.isEmpty());
    }

    @Test
    public void themeToastNamesTheBand() throws Exception {
        // Each level index is paired with the theme name its toast must show: index 30 with
        // Geography, and 79 with Science.
        int[] levels = { 0, 30, 59, 79, 110, 219 };
        String[] themes = { "Art", "Geography", "Music", "Science", "Music", "Music" };
        for (int i = 0; i < levels.length; i++) {
            given("APP_LVL", levels[i]);
            game().findViewById(R.id.btnTheme).performClick();
            assertEquals(themes[i], toast());
        }
    }

    @Test
    public void theFirstRunShowsTheHelpAndGivesTheBonusOnce() throws Exception {
        // Opened without APP_FIRST_RUN, the game shows the help overlay and counters of 7 instead
        // of 5.
        MainGame game = openGame().get();
        assertEquals(View.VISIBLE, game.findViewById(R.id.ivHelp).getVisibility());
        assertEquals("7", text(game, R.id.txtHelp));
        assertEquals("7", text(game, R.id.txtLetter));
        game.findViewById(R.id.ivHelp).performClick();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ivHelp).getVisibility());

        // Reopening after the overlay was dismissed shows no overlay and leaves APP_N_HELP at 7,
        // so the bonus is given only once.
        game = openGame().get();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ivHelp).getVisibility());
        assertEquals(7, game.prefs.getInt("APP_N_HELP", 0));
    }

    @Test
    public void backClosesTheHelpOverlayFirstThenReturnsToTheMenu() throws Exception {
        MainGame game = game();
        // btnHelpMain opens the same overlay on demand.
        game.findViewById(R.id.btnHelpMain).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.ivHelp).getVisibility());
        // The first back only closes the overlay. The second back finishes the game and starts the
        // menu.
        game.onBackPressed();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ivHelp).getVisibility());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void muteStopsRunningMusicOrStartsIt() throws Exception {
        MainGame game = game();
        // With fresh progress the music is off. The first tap starts MyService, stores APP_MUTE as
        // false and shows mus_on.
        game.findViewById(R.id.btnMute).performClick();
        assertEquals(MyService.class.getName(), shadowOf(game).getNextStartedService().getComponent().getClassName());
        assertFalse(game.prefs.getBoolean("APP_MUTE", true));
        assertEquals(R.drawable.mus_on, shadowOf(((ImageView) game.findViewById(R.id.btnMute)).getDrawable()).getCreatedFromResId());

        // Screens.musicRuns makes the service count as running, so the next tap stops it instead
        // of starting it.
        Screens.musicRuns();
        game.findViewById(R.id.btnMute).performClick();
        assertEquals(MyService.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
        assertTrue(game.prefs.getBoolean("APP_MUTE", false));
        assertEquals(R.drawable.mus_off, shadowOf(((ImageView) game.findViewById(R.id.btnMute)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rotationKeepsTheLettersAndWhichAreUsed() throws Exception {
        ActivityController<MainGame> controller = openGame();
        MainGame game = controller.get();
        // Two letters are placed so that some choices are already hidden before the rotation.
        Screens.spell(game, word(game).substring(0, 2));
        List<String> letters = choices(game);
        List<Integer> visibility = new ArrayList<Integer>();
        for (int i = 1; i <= 16; i++) {
            visibility.add(view(game, "btnAGM" + i).getVisibility());
        }
        // recreate destroys and rebuilds the activity as a rotation does. The choice letters, the
        // hidden choices and the placed slot letter must all survive it.
        game = controller.recreate().get();
        assertEquals(letters, choices(game));
        for (int i = 1; i <= 16; i++) {
            assertEquals(visibility.get(i - 1).intValue(), view(game, "btnAGM" + i).getVisibility());
        }
        assertEquals(word(game).substring(0, 1), view(game, "btnGM1").getText().toString());
    }

    @Test
    public void withNoHelpOrLettersLeftAnAdRefillsThem() throws Exception {
        // No helps or letters are left, and APP_HELP and APP_HELPLETTER are both set.
        given("APP_N_HELP", 0);
        given("APP_HELP", true);
        given("APP_N_LETTER", 0);
        given("APP_HELPLETTER", true);
        MainGame game = game();
        // With no help left, a tap shows an ad, and its reward brings the help counter to 1.
        game.findViewById(R.id.btnHelp).performClick();
        assertEquals("1", text(game, R.id.txtHelp));

        // The shown ad is closed and the next one is still loading.
        given("APP_N_HELP", 0);
        // Right after that ad no new one has loaded yet, so the tap only shows a toast.
        game.findViewById(R.id.btnHelp).performClick();
        assertEquals("No ad is ready yet, try again later", toast());
        idle();
        // Once an ad has loaded, it is still refused until the wait since the last hint ad has
        // passed. The toast gives the time left and the count stays at 0.
        game.findViewById(R.id.btnHelp).performClick();
        assertTrue(toast(), toast().startsWith("A new hint in "));
        assertEquals(0, game.prefs.getInt("APP_N_HELP", -1));

        // Back-dating APP_TIME1HINT by three minutes is enough for the next tap to earn a help
        // again.
        prefs.edit().putString("APP_TIME1HINT", clock(3)).commit();
        game.findViewById(R.id.btnHelp).performClick();
        assertEquals(1, game.prefs.getInt("APP_N_HELP", -1));

        idle();
        game.findViewById(R.id.btnLetter).performClick();
        assertEquals("1", text(game, R.id.txtLetter));

        // With no active network, the letter button refuses with its no-connection toast and
        // leaves the count at 0.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        given("APP_N_LETTER", 0);
        game.findViewById(R.id.btnLetter).performClick();
        assertEquals("No internet connection: no ad can be loaded", toast());
        assertEquals(0, game.prefs.getInt("APP_N_LETTER", -1));
    }
}
