/*
 * Backs the language settings screen. It fills two spinner adapters, one with dictionary mappings
 * and one with a sorted list of default languages, and preselects the stored choices. The spinner
 * listeners read the current selection back from the view and save it only when it differs from
 * the stored preference. A new type also reloads the dictionary, and a new language is handed to
 * the view. The two notification switches are loaded from and saved to preferences, and both
 * default to enabled.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.altemex.learningenglish.data.model.DictionaryMapping;
import com.altemex.learningenglish.data.model.KeyValue;
import com.altemex.learningenglish.data.model.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LanguageSettingsPresenter implements LanguageSettingsContract.LanguageSettingsPresenterContract {
    private Context context;
    private LanguageSettingsContract.LanguageSettingsViewContract view;
    private AdapterView.OnItemSelectedListener typeListener;
    private AdapterView.OnItemSelectedListener languageListener;
    private DictionaryMappingRepository dictionaryRepository;
    private DictionaryRepository cache;
    private List<KeyValue> typeItems;
    private List<KeyValue> languageItems;
    private KeyValueAdapter<KeyValue> typeAdapter;
    private KeyValueAdapter<KeyValue> languageAdapter;
    private PreferenceHelper preferences;
    /**
     * The last item picked in each spinner; these are set even when the choice matches the stored
     * one.
     */
    private KeyValue selectedType = null;
    private KeyValue selectedLanguage = null;

    public LanguageSettingsPresenter(Context context, LanguageSettingsContract.LanguageSettingsViewContract contract){
        this.context = context;
        view = contract;
        setUp();
    }

    private void setUp(){
        dictionaryRepository = DictionaryMappingRepository.getInstance();
        cache = DictionaryRepository.getInstance();
        preferences = PreferenceHelper.getInstance();
        // Both listeners ignore the adapter position and ask the view for its selected item.
        typeListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                onTypeSelected(LanguageSettingsPresenter.this.view.getSelectedLanguageType());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
        languageListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                onLanguageSelected(LanguageSettingsPresenter.this.view.getSelectedLanguage());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
        // The adapters wrap these same list objects, so items added later show up after
        // notifyDataSetChanged.
        typeItems = new ArrayList<>();
        languageItems = new ArrayList<>();
        typeAdapter = new KeyValueAdapter<>(context,typeItems);
        languageAdapter = new KeyValueAdapter<>(context,languageItems);
        view.setWotdNotification(preferences.getBoolean("enable_wotd_notification", true));
        view.setGeneralNotification(preferences.getBoolean("enable_general_notification", true));
        loadLanguages();
    }

    /**
     * When the mapping list is null, nothing is loaded, including the languages. An exception is
     * printed and swallowed, which leaves whatever items were already added.
     */
    private void loadLanguages(){
        try{
            typeItems.clear();
            List<DictionaryMapping> mappings = dictionaryRepository.getAllMappings();
            if(mappings != null){
                for(DictionaryMapping mapping : mappings){
                    KeyValue typeItem = new KeyValue(mapping.getCode(), mapping.getName());
                    typeItems.add(typeItem);
                }
                typeAdapter.setItems(typeItems);
                typeAdapter.notifyDataSetChanged();
                for(int i = 0;i<typeItems.size();i++){
                    final KeyValue item = typeItems.get(i);
                    String key = item.getKey();
                    // Each item whose key equals the stored type, EN_EN by default, is selected in
                    // a posted Runnable. That Runnable runs after the current message on this
                    // thread's looper rather than during setup, so the Handler needs a thread with
                    // a looper.
                    if(key.equals(preferences.getString("LANGUAGE_TYPE","EN_EN"))){
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                view.selectLanguageType(item,typeItems.indexOf(item));
                            }
                        });
                    }
                }
                List<Language> languages = getSortedLanguages();
                for(Language language : languages){
                    KeyValue languageItem = new KeyValue(language.getCodeLanguage_639_1(), language.getNameLanguage());
                    languageItems.add(languageItem);
                }
                languageAdapter.setItems(languageItems);
                languageAdapter.notifyDataSetChanged();
                for(int i = 0;i<languageItems.size();i++){
                    final KeyValue item = languageItems.get(i);
                    String key = item.getKey();
                    // The same deferred selection, here for the stored language code, en by
                    // default.
                    if(key.equals(preferences.getString("LANGUAGE","en"))){
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                view.selectLanguage(item,languageItems.indexOf(item));
                            }
                        });
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A changed type is saved, the dictionary cache reloads and the view refreshes. When the
     * posted preselection fires this listener with the stored key, nothing is written.
     */
    private void onTypeSelected(Object item){
        selectedType = (KeyValue)item;
        if(!preferences.getString("LANGUAGE_TYPE","EN_EN").equals(selectedType.getKey())){
            preferences.putString("LANGUAGE_TYPE",selectedType.getKey());
            cache.reload();
            view.refreshLanguage();
        }
    }

    /**
     * Saves a changed language and restarts in it. Selecting the already stored language does
     * nothing.
     */
    private void onLanguageSelected(Object item){
        selectedLanguage = (KeyValue)item;
        if(!preferences.getString("LANGUAGE","en").equals(selectedLanguage.getKey())){
            preferences.putString("LANGUAGE",selectedLanguage.getKey());
            view.onLanguageChanged(selectedLanguage.getKey());
        }
    }

    /**
     * Resolves each default code with getLanguageByCode(code, 1) and drops codes that resolve to
     * null. It sorts by display name with String.compareTo, which is case-sensitive; for example,
     * Zulu sorts before abc because uppercase letters come first.
     */
    private List<Language> getSortedLanguages(){
        List<Language> result = new ArrayList<>();
        for(String s : LanguageConstants.defaultLanguages){
            Language temp = Language.getLanguageByCode(s,1);
            if(temp != null){
                result.add(temp);
            }
        }
        Collections.sort(result, new Comparator<Language>() {
            @Override
            public int compare(Language lang1, Language lang2) {
                return lang1.getNameLanguage().compareTo(lang2.getNameLanguage());
            }
        });
        return result;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    /**
     * Only saves the flag; nothing else is notified here.
     */
    public void saveWotdNotification(boolean enable){
        PreferenceHelper preferences = PreferenceHelper.getInstance();
        preferences.putBoolean("enable_wotd_notification",enable);
    }

    public void saveGeneralNotification(boolean enable){
        PreferenceHelper preferences = PreferenceHelper.getInstance();
        preferences.putBoolean("enable_general_notification",enable);
    }

    public void close(){
        view.close();
    }

    public AdapterView.OnItemSelectedListener getTypeListener(){
        return typeListener;
    }

    public AdapterView.OnItemSelectedListener getLanguageListener(){
        return languageListener;
    }

    public KeyValueAdapter<KeyValue> getTypeAdapter(){
        return typeAdapter;
    }

    public KeyValueAdapter<KeyValue> getLanguageAdapter(){
        return languageAdapter;
    }
}
