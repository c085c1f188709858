/*
 * Starts the main menu through the package's launch intent and checks its buttons and exits. Each
 * button is checked against the screen it opens. Exit, back and destroy are checked against the
 * music service: destroy stops MyService only when Screens.musicRuns has marked it as running, and
 * a rotation leaves the service alone.
 */
package com.ELBENOR.riddle_game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1 and 2: the main menu, started as the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static ActivityController<MainActivity> launch() throws ClassNotFoundException {
        // The launch intent comes from the package manager, so the activity opened is whichever
        // one the manifest declares as the launcher.
        Context context = RuntimeEnvironment.getApplication();
        return Screens.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @Test
    public void eachMenuButtonOpensItsScreen() throws Exception {
        MainActivity menu = launch().get();
        int[] buttons = { R.id.btnMGame, R.id.btnMOptions, R.id.btnMAchiv };
        Class<?>[] screens = { MainGame.class, Options.class, Achivmens.class };
        for (int i = 0; i < buttons.length; i++) {
            // Each button is tapped on the same menu. The Intent it starts must name the matching
            // screen, which is then opened to check that it builds.
            Intent intent = Screens.tap(menu, buttons[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Screens.open(intent);
            assertNotNull(screen.getWindow().getDecorView());
        }
    }

    @Test
    public void exitAndBackStopTheMusicAndFinish() throws Exception {
        MainActivity menu = launch().get();
        // Exit and back both finish the menu and stop MyService.
        menu.findViewById(R.id.btnMExit).performClick();
        assertTrue(menu.isFinishing());
        assertEquals(MyService.class.getName(), shadowOf(menu).getNextStoppedService().getComponent().getClassName());

        menu = launch().get();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertEquals(MyService.class.getName(), shadowOf(menu).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void destroyStopsTheServiceOnlyWhenItRuns() throws Exception {
        ActivityController<MainActivity> controller = launch();
        // With no music running, destroying the menu stops no service.
        controller.destroy();
        assertNull(shadowOf(controller.get()).getNextStoppedService());

        Screens.musicRuns();
        controller = launch();
        controller.destroy();
        assertEquals(MyService.class.getName(),
                shadowOf(controller.get()).getNextStoppedService().getComponent().getClassName());

        // A rotation rebuilds the menu while the app goes on, so the music goes on too.
        controller = launch();
        // recreate rebuilds the menu as a rotation does, so the running service is not stopped.
        controller.recreate();
        assertNull(shadowOf(controller.get()).getNextStoppedService());
    }
}
