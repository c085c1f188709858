package com.ELBENOR.riddle_game2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the screens as the host does: taps, and starting the activity that an intent names. */
final class Screens {

    private Screens() {
    }

    /** The game's stored progress, with the removed blocks of an earlier test forgotten. */
    static SharedPreferences freshProgress() {
        // blockedViewIds is static and outlives an activity, so it is cleared here before a test
        // starts from stored progress.
        MainGame.blockedViewIds.clear();
        // The name and mode must match those the game uses, or the test reads a different store.
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    /** Taps the view with this id and returns the activity that the tap started, or null. */
    static Intent tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
        // This takes the intent off the shadow's queue, so a later call sees only activities
        // started after this one.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Taps, for each letter of the word, the first visible letter choice that shows it. */
    static void spell(Activity game, String word) {
        for (char letter : word.toCharArray()) {
            // The choices are btnAGM1 to btnAGM16. A letter that no visible choice shows is
            // skipped without failing.
            for (int i = 1; i <= 16; i++) {
                Button choice = (Button) game.findViewById(id(game, "btnAGM" + i));
                if (choice.getVisibility() == View.VISIBLE && choice.getText().toString().equals(String.valueOf(letter))) {
                    choice.performClick();
                    break;
                }
            }
        }
    }

    static int id(Activity screen, String name) {
        // An unknown name gives 0, so spell then finds no view and fails on getVisibility.
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    /** Makes the host list MyService among the running services, as it does while music plays. */
    static void musicRuns() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, MyService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. The caller picks T, and a wrong T fails only where the
        // activity is used as T.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and are attached.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return Screens.<T>start(intent).get();
    }
}
