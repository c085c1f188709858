package com.ELBENOR.riddle_game2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the screens as the host does: taps, and starting the activity that an intent names. */
final class Screens {

    private Screens() {
    }

    /** Taps the view with this id and returns the activity that the tap started, or null. */
    static Intent tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return Screens.<T>start(intent).get();
    }
}
