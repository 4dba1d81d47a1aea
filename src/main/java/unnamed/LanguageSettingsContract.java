/*
 * Pairs the language settings presenter with a view that selects spinner items, reports changes
 * and toggles two notification switches.
 */
package unnamed;

import com.altemex.learningenglish.data.model.KeyValue;

public interface LanguageSettingsContract {
    interface LanguageSettingsPresenterContract extends ScreenVisibility {
    }

    interface LanguageSettingsViewContract{
        void close();
        void selectLanguageType(KeyValue item,int position);
        void selectLanguage(KeyValue item,int position);
        void onLanguageChanged(String key);
        void setWotdNotification(boolean enable);
        void setGeneralNotification(boolean enable);
        /**
         * The presenter casts both selections to KeyValue and reads their keys, so these must
         * return the selected KeyValue item.
         */
        Object getSelectedLanguageType();
        Object getSelectedLanguage();
        void refreshLanguage();
    }
}
