package unnamed;

import android.content.SharedPreferences;

import com.altemex.learningenglish.MSApplication;

/**
 * Helper class for saving values in shared preferences
 */
public class PreferenceHelper {

    private static volatile PreferenceHelper instance;

    private SharedPreferences preferences;

    private PreferenceHelper() {
        // Mode 0 is MODE_PRIVATE. The application context must already exist, because the data
        // sources call getInstance while they are being constructed.
        preferences = MSApplication.getAppContext().getSharedPreferences("mbccs_db", 0);
    }

    public static PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    /**
     * Store value for the key of type String
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread, and its result is ignored.
        editor.commit();
    }

    /**
     * Retrieve a String value from the preferences
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Store value for the key of type boolean
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Retrieve a boolean value from the preferences
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Remove a value from the preferences
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // apply() writes asynchronously, unlike the put methods, which use commit().
        editor.apply();
    }

}
