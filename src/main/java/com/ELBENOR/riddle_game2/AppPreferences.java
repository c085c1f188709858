/*
 * Thin wrapper over one private SharedPreferences file named APP_PREFERENCES. init must be called
 * before any other method, since all of them use the prefs field it fills. Getters hand back the
 * given default for a missing key. Each putter opens its own editor and commits one value
 * synchronously, so the write is on disk when the call returns.
 */
package com.ELBENOR.riddle_game2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class AppPreferences {

        public SharedPreferences prefs;

        public final int getInt(String key, int defult ) {
                return prefs.getInt(key, defult);
        }


        /**
         * The Boolean default is unboxed for SharedPreferences, so a null default throws
         * NullPointerException.
         */
        public final Boolean getBoolean(String key, Boolean defult) {
                return prefs.getBoolean(key, defult);
    	}

        public final String getString(String key, String defult) {
            return prefs.getString(key, defult);
    	}

        public final void init(Context ctx) {
                prefs = ctx.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        }


        public final void putStringSet(String key, Set<String> value) {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putStringSet(key, value);
            ed.commit();
    	}

        public final void putInt(String key, int value) {
                SharedPreferences.Editor ed = prefs.edit();
                ed.putInt(key, value);
                ed.commit();
        }

        public final void putBoolean(String key, Boolean value) {
                SharedPreferences.Editor ed = prefs.edit();
                ed.putBoolean(key, value);
                ed.commit();
    	}
        public final void putString(String key, String value) {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString(key, value);
            ed.commit();
    	}

}
