/*
 * Drives a translation screen. It builds the language list and the two spinner adapters, then
 * follows the view's selection listeners to track the source and target languages. Whenever the
 * input text or either language changes, it sends the text and both language keys to the
 * dictionary repository. Before each request it clears earlier subscriptions, so an earlier
 * response is no longer delivered once a newer request starts. The response is parsed as nested
 * JSON arrays, and the pieces are joined into outputText. swapLanguages exchanges the two
 * selections and moves both spinners to the matching entries.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.KeyValue;
import com.altemex.learningenglish.data.source.remote.response.BaseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TranslatorPresenter implements KeyValueContract.KeyValuePresenter {

    /**
     * Supplies the current spinner selections and is told which entry each spinner should show.
     */
    private KeyValueContract.KeyValueView view;

    /**
     * Data-bound input; onInputChanged writes it and translate reads it on every request.
     */
    public ObservableField<String> inputText;
    /**
     * Receives the joined translation, or "" when a request fails.
     */
    public ObservableField<String> outputText;

    private DictionaryRepository translationService;
    /**
     * Holds the single in-flight translation subscription; translate clears it before adding the
     * next one.
     */
    private CompositeSubscription subscriptions;
    private Context context;
    private AdapterView.OnItemSelectedListener sourceListener;
    private AdapterView.OnItemSelectedListener targetListener;
    private KeyValueAdapter<KeyValue> sourceAdapter;
    private KeyValueAdapter<KeyValue> targetAdapter;

    private List<KeyValue> sourceLanguages;
    private List<KeyValue> targetLanguages;

    /**
     * Stays null until a selection listener fires; while either language is null, translate does
     * nothing.
     */
    private KeyValue sourceLanguage = null;
    private KeyValue targetLanguage = null;

    /**
     * All setup runs in the constructor. The view must already accept setSourceLanguage and
     * setTargetLanguage calls, because loadLanguages makes them.
     */
    public TranslatorPresenter(Context context, KeyValueContract.KeyValueView view) {
        this.context = context;
        this.view = view;

        initialize();
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    /**
     * The listeners are created before loadLanguages runs, and loadLanguages comes last because it
     * needs context and view.
     */
    private void initialize() {
        translationService = DictionaryRepository.getInstance();
        subscriptions = new CompositeSubscription();
        inputText = new ObservableField<>();
        outputText = new ObservableField<>();

        sourceListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The qualified TranslatorPresenter.this.view is needed because the callback's own
                // view parameter shadows the field. The selection is read back from the
                // presenter's view rather than taken from position i.
                setSourceLanguage(TranslatorPresenter.this.view.getSourceLanguage());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };

        targetListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setTargetLanguage(TranslatorPresenter.this.view.getTargetLanguage());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };

        loadLanguages();
    }

    /**
     * Index 0 is the "auto" placeholder that both spinners start on. "zh-CN" appears twice, at
     * index 11 and near the end with a different label. Key lookups in swapLanguages stop at the
     * first match, so they land on index 11.
     */
    private void loadLanguages() {
        List<KeyValue> languages = new ArrayList<>();
        languages.add(new KeyValue("auto", context.getString(R.string.language_choose)));
        languages.add(new KeyValue("af", context.getString(R.string.language_af)));//Afrikaans
        languages.add(new KeyValue("sq", context.getString(R.string.language_sq)));//Albanian
        languages.add(new KeyValue("ar", context.getString(R.string.language_ar)));//Arabic
        languages.add(new KeyValue("hy", context.getString(R.string.language_hy)));//Armenian
        languages.add(new KeyValue("az", context.getString(R.string.language_az)));//Azerbaijani
        languages.add(new KeyValue("eu", context.getString(R.string.language_eu)));//Basque
        languages.add(new KeyValue("be", context.getString(R.string.language_be)));//Belarusian
        languages.add(new KeyValue("bn", context.getString(R.string.language_bn)));//Bengali
        languages.add(new KeyValue("bg", context.getString(R.string.language_bg)));//Bulgarian
        languages.add(new KeyValue("ca", context.getString(R.string.language_ca)));//Catalan
        languages.add(new KeyValue("zh-CN", context.getString(R.string.language_zh)));//Chinese Simplified
        languages.add(new KeyValue("hr", context.getString(R.string.language_hr)));//Croatian
        languages.add(new KeyValue("cs", context.getString(R.string.language_cs)));//Czech
        languages.add(new KeyValue("da", context.getString(R.string.language_da)));//Danish
        languages.add(new KeyValue("nl", context.getString(R.string.language_nl)));//Dutch
        languages.add(new KeyValue("en", context.getString(R.string.language_en)));//English
        languages.add(new KeyValue("et", context.getString(R.string.language_et)));//Estonian
        languages.add(new KeyValue("tl", context.getString(R.string.language_tl)));//Filipino
        languages.add(new KeyValue("fi", context.getString(R.string.language_fi)));//Finnish
        languages.add(new KeyValue("fr", context.getString(R.string.language_fr)));//French
        languages.add(new KeyValue("gl", context.getString(R.string.language_gl)));//Galician
        languages.add(new KeyValue("ka", context.getString(R.string.language_ka)));//Georgian
        languages.add(new KeyValue("de", context.getString(R.string.language_de)));//German
        languages.add(new KeyValue("el", context.getString(R.string.language_el)));//Greek
        languages.add(new KeyValue("gu", context.getString(R.string.language_gu)));//Gujarati
        languages.add(new KeyValue("ht", context.getString(R.string.language_ht)));//Haitian Creole
        languages.add(new KeyValue("iw", context.getString(R.string.language_iw)));//Hebrew
        languages.add(new KeyValue("hi", context.getString(R.string.language_hi)));//Hindi
        languages.add(new KeyValue("hu", context.getString(R.string.language_hu)));//Hungarian
        languages.add(new KeyValue("is", context.getString(R.string.language_is)));//Icelandic
        languages.add(new KeyValue("id", context.getString(R.string.language_id)));//Indonesian
        languages.add(new KeyValue("ga", context.getString(R.string.language_ga)));//Irish
        languages.add(new KeyValue("it", context.getString(R.string.language_it)));//Italian
        languages.add(new KeyValue("ja", context.getString(R.string.language_ja)));//Japanese
        languages.add(new KeyValue("kn", context.getString(R.string.language_kn)));//Kannada
        languages.add(new KeyValue("ko", context.getString(R.string.language_ko)));//Korean
        languages.add(new KeyValue("la", context.getString(R.string.language_la)));//Latin
        languages.add(new KeyValue("lv", context.getString(R.string.language_lv)));//Latvian
        languages.add(new KeyValue("lt", context.getString(R.string.language_lt)));//Lithuanian
        languages.add(new KeyValue("mk", context.getString(R.string.language_mk)));//Macedonian
        languages.add(new KeyValue("ms", context.getString(R.string.language_ms)));//Malay
        languages.add(new KeyValue("mt", context.getString(R.string.language_mt)));//Maltese
        languages.add(new KeyValue("no", context.getString(R.string.language_no)));//Norwegian
        languages.add(new KeyValue("fa", context.getString(R.string.language_fa)));//Persian
        languages.add(new KeyValue("pl", context.getString(R.string.language_pl)));//Polish
        languages.add(new KeyValue("pt", context.getString(R.string.language_pt)));//Portuguese
        languages.add(new KeyValue("ro", context.getString(R.string.language_ro)));//Romanian
        languages.add(new KeyValue("ru", context.getString(R.string.language_ru)));//Russian
        languages.add(new KeyValue("sr", context.getString(R.string.language_sr)));//Serbian
        languages.add(new KeyValue("sk", context.getString(R.string.language_sk)));//Slovak
        languages.add(new KeyValue("sl", context.getString(R.string.language_sl)));//Slovenian
        languages.add(new KeyValue("es", context.getString(R.string.language_es)));//Spanish
        languages.add(new KeyValue("sw", context.getString(R.string.language_sw)));//Swahili
        languages.add(new KeyValue("sv", context.getString(R.string.language_sv)));//Swedish
        languages.add(new KeyValue("ta", context.getString(R.string.language_ta)));//Tamil
        languages.add(new KeyValue("te", context.getString(R.string.language_te)));//Telugu
        languages.add(new KeyValue("th", context.getString(R.string.language_th)));//Thai
        languages.add(new KeyValue("tr", context.getString(R.string.language_tr)));//Turkish
        languages.add(new KeyValue("uk", context.getString(R.string.language_uk)));//Ukrainian
        languages.add(new KeyValue("ur", context.getString(R.string.language_ur)));//Urdu
        languages.add(new KeyValue("vi", context.getString(R.string.language_vi)));//Vietnamese
        languages.add(new KeyValue("cy", context.getString(R.string.language_cy)));//Welsh
        languages.add(new KeyValue("yi", context.getString(R.string.language_yi)));//Yiddish
        languages.add(new KeyValue("zh-CN", context.getString(R.string.language_zh_cn)));//Chinese Simplified
        languages.add(new KeyValue("zh-TW", context.getString(R.string.language_zh_tw)));//Chinese Traditional

        // The ArrayList copy constructor gives each adapter its own list that holds the same
        // KeyValue objects.
        sourceLanguages = new ArrayList<KeyValue>(languages);
        targetLanguages = new ArrayList<KeyValue>(languages);

        sourceAdapter = new KeyValueAdapter<>(context, sourceLanguages);
        targetAdapter = new KeyValueAdapter<>(context, targetLanguages);

        // Both spinners start on entry 0; the language fields stay null until a listener sets
        // them.
        view.setSourceLanguage(sourceLanguages.get(0), 0);
        view.setTargetLanguage(targetLanguages.get(0), 0);
    }

    /**
     * Every change to the text triggers a request, once both languages are set.
     */
    public void onInputChanged(String text) {
        inputText.set(text);
        translate();
    }

    private void setSourceLanguage(Object item) {
        sourceLanguage = (KeyValue) item;
        translate();
    }

    private void setTargetLanguage(Object item) {
        targetLanguage = (KeyValue) item;
        translate();
    }

    /**
     * Returns without a request when the input is null or "" or either language is unset.
     */
    public void translate() {
        if (inputText.get() == null || "".equals(inputText.get()) || sourceLanguage == null || targetLanguage == null) {
            return;
        }

        // Unsubscribing here stops an older, slower response from overwriting the result of this
        // newer request.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }

        Log.d("Translator", "translating text...");
        // The query map sends sl as the source key, tl as the target key, dt as "t" and q as the
        // raw input text.
        HashMap<String, String> data = new HashMap<>();
        data.put("sl", sourceLanguage.getKey());
        data.put("tl", targetLanguage.getKey());
        data.put("dt", "t");
        data.put("q", inputText.get());

        // The success result is cast to String, so the repository must deliver the raw response
        // body as a String.
        Subscription subscription = translationService.translate(data)
                .subscribe(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        parseResponse((String) result);
                    }

                    @Override
                    public void onFailure(BaseException ex) {
                        // Failures are printed, and outputText is cleared so no earlier result remains.
                        ex.printStackTrace();
                        outputText.set("");
                    }

                    // Walks the top-level array, and within each nested array takes every inner
                    // array with at least two items. The first string of each is appended with a
                    // trailing space. Example: [[["Hola","Hello"],["mundo","world"]],null,"en"]
                    // yields "Hola mundo ". A null response sets nothing. A parse error is printed
                    // and reported, and outputText keeps its previous value.
                    public void parseResponse(String response) {
                        if (response != null) {
                            try {
                                String translationResult = "";
                                JSONArray resultsArray = new JSONArray(response);
                                if (resultsArray != null) {
                                    for (int i = 0; i < resultsArray.length(); i++) {
                                        if (!resultsArray.isNull(i) && (resultsArray.get(i) instanceof JSONArray)) {
                                            JSONArray inArray = resultsArray.getJSONArray(i);
                                            if (inArray != null) {
                                                for (int j = 0; j < inArray.length(); j++) {
                                                    if (inArray.get(j) instanceof JSONArray) {
                                                        JSONArray sentenceArray = inArray.getJSONArray(j);
                                                        // Inner arrays with only one item are skipped and
                                                        // add nothing to the result.
                                                        if (sentenceArray.length() > 1) {
                                                            translationResult += sentenceArray.getString(0) + " ";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Stays "" when no inner array qualified, which clears the output.
                                outputText.set(translationResult);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                ErrorReporter.report(ex);
                            }
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Only asks the view to open image capture; no other state changes.
     */
    public void onStart() {
        view.openImageCapture();
    }

    /**
     * Only asks the view to open the speech recognizer.
     */
    public void onStop() {
        view.openSpeechRecognizer();
    }

    /**
     * Copies the source first because setSourceLanguage overwrites sourceLanguage. Each set call
     * triggers translate, so with text entered the first request briefly runs with both sides
     * equal. The second request clears the first. Example: source en and target fr become source
     * fr and target en.
     */
    public void swapLanguages() {
        KeyValue language = null;

        if (sourceLanguage != null) {
            language = new KeyValue(sourceLanguage.getKey(), sourceLanguage.getValue());
        }

        KeyValue targetLanguageCopy = targetLanguage;
        if (targetLanguageCopy != null) {
            setSourceLanguage(targetLanguage);
            // The spinner entry is found by key, not identity, and the first matching index wins.
            for (int i = 0; i < sourceAdapter.getCount(); i++) {
                KeyValue lang = sourceAdapter.getItem(i);
                if (lang.getKey().equals(targetLanguageCopy.getKey())) {
                    view.setSourceLanguage(lang, i);
                    break;
                }
            }
        } else {
            // In this branch only the spinner is moved to entry 0; this method does not change
            // sourceLanguage itself.
            view.setSourceLanguage(sourceAdapter.getItem(0), 0);
        }

        if (language != null) {
            setTargetLanguage(language);
            for (int i = 0; i < targetAdapter.getCount(); i++) {
                KeyValue lang = targetAdapter.getItem(i);
                if (lang.getKey().equals(language.getKey())) {
                    view.setTargetLanguage(lang, i);
                    break;
                }
            }
        } else {
            view.setTargetLanguage(targetAdapter.getItem(0), 0);
        }
    }

    public AdapterView.OnItemSelectedListener getSourceListener() {
        return sourceListener;
    }

    public AdapterView.OnItemSelectedListener getTargetListener() {
        return targetListener;
    }

    public KeyValueAdapter<KeyValue> getSourceAdapter() {
        return sourceAdapter;
    }

    public KeyValueAdapter<KeyValue> getTargetAdapter() {
        return targetAdapter;
    }
}
