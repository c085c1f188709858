/*
 * Covers the player inside MyService, the game stopping its music when paused, and the exits from
 * the achievements and result screens. Screen changes are checked through the Intents the
 * activities start. The check always covers the target class, and through assertOpens it also
 * checks that the new-task and clear-task flags are both set.
 */
package com.ELBENOR.riddle_game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 17, 18 and 19: the music, the achievements screen and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Both flags together open the target as a fresh task with the earlier screens cleared.
     */
    private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    private static void assertOpens(Class<?> screen, int flags, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Masking with the flags checks that these bits are set and ignores any other bits the
        // Intent carries.
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void theMusicLoopsWhileStartedAndStopsWithTheService() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers the raw ra3 resource URI with a 500 ms duration and no preparation delay, so
        // the shadow player accepts that data source.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.ra3),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // Creates the service and delivers one start command, as startService would.
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        // Reads the private field by reflection, so the field must keep the name player.
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "player");
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        controller.destroy();
        // Destroying the service releases the player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void leavingTheGameStopsItsMusic() {
        // The music counts as running, so pausing the game must stop it.
        Screens.musicRuns();
        ActivityController<MainGame> controller = Robolectric.buildActivity(MainGame.class).setup();
        controller.pause();
        Activity game = controller.get();
        assertEquals(MyService.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void achievementsOpenTheGameAsAFreshTaskOnATapOrBack() {
        Achivmens achievements = Robolectric.buildActivity(Achivmens.class).setup().get();
        // Both a tap on ivHelp and the back key open the game as a fresh task.
        assertOpens(MainGame.class, NEW_TASK, Screens.tap(achievements, R.id.ivHelp));
        achievements.onBackPressed();
        assertOpens(MainGame.class, NEW_TASK, shadowOf(achievements).getNextStartedActivity());
    }

    @Test
    public void theResultScreenOpensTheStorePageOrReturnsToTheMenu() {
        rez result = Robolectric.buildActivity(rez.class).setup().get();
        Intent store = Screens.tap(result, R.id.btnMarket);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The first tap asks a store app for this app's page through the market URI.
        assertEquals(Uri.parse("market://details?id=com.ELBENOR.riddle_game2"), store.getData());
        // With no store app on the device, the same page opens on the web.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ELBENOR.riddle_game2"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // With activity checking on, an Intent that no app resolves throws. Only the web address
        // has a resolver, so the screen falls back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web.getData(), Screens.tap(result, R.id.btnMarket).getData());
        // The back button and the back key both return to the menu as a fresh task.
        assertOpens(MainActivity.class, NEW_TASK, Screens.tap(result, R.id.btnBack));
        result.onBackPressed();
        assertOpens(MainActivity.class, NEW_TASK, shadowOf(result).getNextStartedActivity());
    }
}
