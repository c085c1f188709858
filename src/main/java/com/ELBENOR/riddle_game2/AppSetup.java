package com.ELBENOR.riddle_game2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language chosen with the Options spinner (APP_PREFERENCES_Spinner) to the given
 * context's resources; every screen calls init before setContentView.
 */
public final class AppSetup {

        // Spinner positions: 0 Romanian, 1 Russian, 2 English (the default, values/).
        private static final String[] LANGUAGES = { "ro", "ru", "en" };

        private AppPreferences prefs = new AppPreferences();

        public final void init(Context ctx) {
                prefs.init(ctx);
                // The stored spinner position indexes LANGUAGES, and a missing value falls back to
                // 2 (English). A stored value outside 0 to 2 throws
                // ArrayIndexOutOfBoundsException.
                Locale locale = new Locale(LANGUAGES[prefs.getInt("APP_PREFERENCES_Spinner", 2)]);
                Locale.setDefault(locale);
                Resources res = ctx.getResources();
                // Copies the current configuration so only the locale differs from what the
                // resources already use.
                Configuration config = new Configuration(res.getConfiguration());
                config.setLocale(locale);
                // This must run before setContentView, or views inflated earlier keep the old
                // language.
                res.updateConfiguration(config, res.getDisplayMetrics());
        }
}
