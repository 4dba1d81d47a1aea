/*
 * Base class for local sources that need the selected language type, which it reads from shared
 * preferences.
 */
package unnamed;

public abstract class BaseLanguageManager {
    private PreferenceHelper preferences;

    protected BaseLanguageManager() {
        preferences = PreferenceHelper.getInstance();
    }

    protected String getLanguageType() {
        return preferences.getString("LANGUAGE_TYPE", "EN_EN");
    }
}
