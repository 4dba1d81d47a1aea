package unnamed;

import android.app.Application;

/**
 * Start-up work of the application that the screens rely on: the language the user chose is
 * applied to the application's own resources, so texts made from the application context
 * (receivers, notifications, toasts) follow it as the screens do.
 */
public class AppInitializer {

    public static void initialize(Application application) {
        String language = AccountRepository.getInstance().getUserId();
        if (language != null) {
            LocaleHelper.setLocale(application, language);
        }
    }
}
