package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Applies the app language. The language is the one stored under LANGUAGE (AccountRepository
 * setToken, the settings screen); screens wrap their base context with it, so a screen started
 * after a change comes up in the new language.
 */
public class LocaleHelper {

    /**
     * Makes language the default locale and applies it to the context's resources.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Returns a context whose resources use the stored language, or base itself while no language
     * is stored.
     */
    public static Context wrapContext(Context base) {
        String language = PreferenceHelper.getInstance().getString("LANGUAGE", null);
        if (language == null) {
            return base;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return setLocale(base, language);
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
