// Stand-in for the PowerPreference library (not served): maps stored as JSON in a preferences file.
package com.preference;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Map;

public class PowerPreference {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Preference getDefaultFile() {
        return new Preference(context.getSharedPreferences("PowerPreference", Context.MODE_PRIVATE));
    }

    public static class Preference {
        private final SharedPreferences preferences;

        Preference(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void putMap(String key, Map<?, ?> map) {
            preferences.edit().putString(key, new JSONObject(map).toString()).apply();
        }
    }
}
