/*
 * Shows a popup where the user pages through a list of words, with definitions, pronunciation and
 * bookmarking. A second tab sends the first sentence to a translation request. One shared instance
 * builds the popup manager in init. When the manager reports it is bound, onBound inflates the
 * result layout, finds its views and wires the tabs and arrows. show stores the lists and starts a
 * WordLookupTask for the current index, which queries the dictionary off the UI thread and fills
 * the definition view. release unbinds the popup, cancels pending translations and clears the
 * shared instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.activeandroid.Cache;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.data.model.DictionaryDetail;
import com.altemex.learningenglish.data.source.remote.response.BaseException;
import com.altemex.learningenglish.widget.CustomTextView;
import com.altemex.learningenglish.widget.MSCircularImageView;
import com.altemex.learningenglish.widget.WrapContentHeightWebView;
import com.altemex.learningenglish.widget.translateresult.TranslateResultLayout;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TranslationResultController
{
    /**
     * Shared instance, kept until release clears it.
     */
    private static TranslationResultController instance;
    private DictionaryRepository dictionaryManager;
    private AccountRepository languageSettings;
    /**
     * Collects translation subscriptions so release can cancel those still pending.
     */
    private CompositeSubscription subscriptions;
    private DictionarySearcher pronouncer;
    private TranslateResultManager popup;
    /**
     * Null until the popup's onBound callback runs; every view field below is assigned from it at
     * that point.
     */
    private TranslateResultLayout resultLayout;

    private Button wordTabButton, sentenceTabButton;
    private ScrollView wordScroll, sentenceScroll;
    private RelativeLayout emptyLayout;
    private LinearLayout wordContainer, definitionContainer;
    private LinearLayout topAdContainer, bottomAdContainer;
    private ProgressBar loadingBar;
    private ImageView prevButton, nextButton;
    private CustomTextView wordView, pageCounterView, sentenceView, translationView;
    private MSCircularImageView speakButton, bookmarkButton;
    private WrapContentHeightWebView definitionWebView;

    /**
     * Index in words of the word on screen; show resets it to 0 and the arrows move it by one.
     */
    private int currentIndex;
    private List<String> words;
    private List<String> sentences;
    /**
     * Picks the banner that updateAds loads: primary at the top when true, secondary at the bottom
     * otherwise.
     */
    private boolean adsOnTop;
    private Activity activity;
    private AdView adViewPrimary, adViewSecondary;

    /**
     * Lazily creates the controller. Once one exists, the activity argument is ignored until
     * release clears the instance.
     */
    public static TranslationResultController getInstance(Activity activity) {
        if (instance == null) {
            instance = new TranslationResultController(activity);
        }

        return instance;
    }

    /**
     * Protected so callers go through getInstance. init runs at once and needs the activity for
     * inflation, ads and the pronouncer.
     */
    protected TranslationResultController(Activity activity) {
        this.activity = activity;
        init(this.activity);
    }

    private void init(Activity activity) {

        dictionaryManager = DictionaryRepository.getInstance();
        languageSettings = AccountRepository.getInstance();
        subscriptions = new CompositeSubscription();
        pronouncer = new DictionarySearcher(this.activity);
        // The result layout is built only inside this listener, so all views stay null until the
        // popup manager calls onBound.
        popup = new TranslateResultManager.Builder(activity)
        .setListener(new OnBoundListener() {
                @Override
                public void onBound() {
                    resultLayout = (TranslateResultLayout) LayoutInflater.from(activity).inflate(R.layout.translate_result, null);
                    resultLayout.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event != null) {
                                        switch (event.getAction()) {
                                            case MotionEvent.ACTION_DOWN:
                                                View resultContainer = v.findViewById(R.id.container);

                                                // A press outside the inner container calls
                                                // showResult on the popup manager, not the
                                                // controller's own showResult.
                                                if (isTouchOutside(resultContainer, event)) {
                                                    // touched outside the result container
                                                    popup.showResult();
                                                }
                                                break;
                                        }
                                    }

                                    // Returning true consumes every touch, so none passes through
                                    // the layout to what lies behind it.
                                    return true;
                                }
                            });
                    wordTabButton = (Button) resultLayout.findViewById(R.id.tabWordButton);
                    sentenceTabButton = (Button) resultLayout.findViewById(R.id.tabSentenceButton);
                    wordScroll = (ScrollView) resultLayout.findViewById(R.id.tabWordScroll);
                    emptyLayout = (RelativeLayout) resultLayout.findViewById(R.id.tabSentenceEmpty);
                    wordContainer = (LinearLayout) resultLayout.findViewById(R.id.wordsContainer);
                    sentenceScroll = (ScrollView) resultLayout.findViewById(R.id.tabSentenceScroll);
                    loadingBar = (ProgressBar) resultLayout.findViewById(R.id.loadingProgress);
                    prevButton = (ImageView) resultLayout.findViewById(R.id.prevImageView);
                    nextButton = (ImageView) resultLayout.findViewById(R.id.nextImageView);
                    definitionWebView = (WrapContentHeightWebView) resultLayout.findViewById(R.id.definitionWebView);
                    wordView = (CustomTextView) resultLayout.findViewById(R.id.wordTextView);
                    pageCounterView = (CustomTextView) resultLayout.findViewById(R.id.pageCounter);
                    sentenceView = (CustomTextView) resultLayout.findViewById(R.id.sentenceTextView);
                    translationView = (CustomTextView) resultLayout.findViewById(R.id.translationTextView);
                    definitionContainer = (LinearLayout) resultLayout.findViewById(R.id.definitionContainer);
                    topAdContainer = (LinearLayout) resultLayout.findViewById(R.id.adContainerTop);
                    bottomAdContainer = (LinearLayout) resultLayout.findViewById(R.id.adContainerBottom);
                    speakButton = (MSCircularImageView) resultLayout.findViewById(R.id.speakButton);
                    bookmarkButton = (MSCircularImageView) resultLayout.findViewById(R.id.bookmarkButton);
                    wordTabButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // setBackground arrived in API 16; older versions need the
                                    // deprecated setBackgroundDrawable.
                                    if (Build.VERSION.SDK_INT < 16) {
                                        wordTabButton.setBackgroundDrawable(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_word_selected));
                                        sentenceTabButton.setBackgroundDrawable(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_sentence_unselected));
                                    } else {
                                        wordTabButton.setBackground(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_word_selected));
                                        sentenceTabButton.setBackground(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_sentence_unselected));
                                    }
                                    // Word tab: shows the word scroll and its container and hides
                                    // the empty sentence panel.
                                    wordScroll.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                    wordContainer.setVisibility(View.VISIBLE);
                                }
                            });
                    sentenceTabButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Build.VERSION.SDK_INT < 16) {
                                        wordTabButton.setBackgroundDrawable(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_word_unselected));
                                        sentenceTabButton.setBackgroundDrawable(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_sentence_selected));
                                    } else {
                                        wordTabButton.setBackground(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_word_unselected));
                                        sentenceTabButton.setBackground(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_sentence_selected));
                                    }
                                    wordScroll.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    wordContainer.setVisibility(View.GONE);
                                    // Each press of the sentence tab sends a new translation
                                    // request.
                                    translateCurrent();
                                }
                            });
                    prevButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showPrevious();
                                }
                            });
                    nextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showNext();
                                }
                            });
                    // Initial icons are a speaker and an outline heart; updateBookmarkIcon later
                    // swaps the heart for a tinted one.
                    speakButton.setImageBitmap(ContextCompat.getDrawable(TranslationResultController.this.activity, R.drawable.ic_volume_up_black_24dp));
                    bookmarkButton.setImageBitmap(ContextCompat.getDrawable(TranslationResultController.this.activity, R.drawable.ic_favorite_border_black_24dp));
                    definitionWebView = (WrapContentHeightWebView) resultLayout.findViewById(R.id.definitionWebView);
                    definitionWebView.getSettings().setDefaultFontSize(13);
                    // Both banners are created and placed, primary in the top frame and secondary
                    // in the bottom one; updateAds decides which one loads.
                    adViewPrimary = new AdView(TranslationResultController.this.activity);
                    adViewPrimary.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    adViewPrimary.setAdSize(AdSize.BANNER);
                    adViewSecondary = new AdView(TranslationResultController.this.activity);
                    adViewSecondary.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    adViewSecondary.setAdSize(AdSize.BANNER);
                    ((FrameLayout) resultLayout.findViewById(R.id.bannerFrameTop)).addView(adViewPrimary);
                    ((FrameLayout) resultLayout.findViewById(R.id.bannerFrameBottom)).addView(adViewSecondary);
                }
            }).build();
        popup.bind();
    }

    /**
     * Steps back one word. It stops at index 0 and when the list is missing or empty.
     */
    private void showPrevious() {
        if (currentIndex == 0) {
            return;
        }

        if ((words == null) || (words.size() == 0)) {
            return;
        }

        currentIndex--;
        loadWord(currentIndex);
        updateNavigation();
    }

    private void showNext() {
        // Stops at the last index, then loads the next word and refreshes the arrows.
        if (currentIndex == (words.size() - 1)) {
            return;
        }

        if ((words == null) || (words.size() == 0)) {
            return;
        }

        currentIndex++;
        loadWord(currentIndex);
        updateNavigation();
    }

    /**
     * Ignores indexes outside 0..size-1. The view updates only when the background task finishes,
     * not on return from here.
     */
    private void loadWord(int index) {
        if ((index > (words.size() - 1)) || (index < 0)) {
            return;
        }

        WordLookupTask task = new WordLookupTask();
        task.execute(new String[]{words.get(index)});
    }

    /**
     * Arrows use INVISIBLE rather than GONE so the layout keeps their space. With 3 words, index 0
     * shows only next and index 2 only previous.
     */
    private void updateNavigation() {
        if (currentIndex > 0) {
            prevButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.INVISIBLE);
        }

        if (currentIndex < (words.size() - 1)) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the first sentence is ever translated; a null or empty list leaves the sentence tab
     * unchanged.
     */
    private void translateCurrent() {
        if (sentences == null) {
            return;
        }

        if (sentences.size() == 0) {
            return;
        }

        translateSentence(0);
    }

    /**
     * Hides the result area and shows the spinner until the request succeeds or fails, when
     * showResult reverses this.
     */
    private void translateSentence(final int index) {
        sentenceScroll.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        // The target code defaults to "en". If the account language has an underscore, the text
        // after the first one is lowercased, so "en_FR" gives "fr".
        String langCode = "en";

        if ((languageSettings.getLanguage() != null)) {
            if (languageSettings.getLanguage().indexOf("_") != -1) {
                langCode = languageSettings.getLanguage().substring(languageSettings.getLanguage().indexOf("_") +
                    1, languageSettings.getLanguage().length()).toLowerCase();
            }
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sl", "auto");
        params.put("tl", langCode);
        params.put("dt", "t");
        final String sentence = sentences.get(index);
        params.put("q", sentence);
        // The response arrives as a JSON array string and is parsed in parseTranslation below.
        Subscription subscription = dictionaryManager.translate(params)
            .subscribe(new ResponseCallback() {
                @Override
                public void onSuccess(Object t) {
                    parseTranslation((String) t);
                }

                @Override
                public void onFailure(BaseException error) {
                    error.printStackTrace();
                    showResult();
                }

                // Walks one level into each top-level array. It takes index 0 of every inner array
                // that has more than one element and joins them with spaces. For
                // [[["Hola","Hello"],["mundo","world"]],null,"en"] the result is "Hola mundo ";
                // the null and the string are skipped.
                public void parseTranslation(String response) {
                    if (response != null) {
                        try {
                            String translation = "";
                            JSONArray list = new JSONArray(response);

                            if (list != null) {
                                for (int i = 0; i < list.length(); i++) {
                                    if (!list.isNull(i)) {
                                        if (list.get(i) instanceof JSONArray) {
                                            JSONArray sub = list.getJSONArray(i);

                                            if (sub != null) {
                                                for (int j = 0; j < sub.length(); j++) {
                                                    if (sub.get(j) instanceof JSONArray) {
                                                        JSONArray obj = sub.getJSONArray(j);

                                                        if (obj.length() > 1) {
                                                            // translated text is at index 0
                                                            translation = translation + obj.getString(0) + " ";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            Log.d("TransResult", "\ttranslated text: " + translation);
                            sentenceView.setText(sentence);
                            translationView.setText(translation);
                            showResult();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showResult();
                        }
                    }
                }
            });
        // Registered so release can unsubscribe it if the popup closes first.
        subscriptions.add(subscription);
    }

    private void showResult() {
        sentenceScroll.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * Does nothing before onBound has created the banners, or when the "allow_show_ads" preference
     * (default true) is false. Otherwise it shows one container, hides the other and loads the
     * matching banner.
     */
    private void updateAds() {
        if (adViewPrimary == null) {
            return;
        }

        if (!PreferenceHelper.getInstance().getBoolean("allow_show_ads", true)) {
            return;
        }

        // load ads
        AdRequest adRequest = new AdRequest.Builder().build();

        if (adsOnTop) {
            topAdContainer.setVisibility(View.VISIBLE);
            bottomAdContainer.setVisibility(View.GONE);
            adViewPrimary.loadAd(adRequest);
        } else {
            topAdContainer.setVisibility(View.GONE);
            bottomAdContainer.setVisibility(View.VISIBLE);
            adViewSecondary.loadAd(adRequest);
        }
    }

    /**
     * Builds the view's on-screen rectangle and a 1x1 rectangle at the raw touch point; the touch
     * is outside when that rectangle is not contained. A view at (100,200) sized 300x400 spans to
     * (400,600): a touch at (399,599) is inside, while one at (400,300) reaches 401 and is
     * outside.
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);

        Rect vRect = new Rect();
        vRect.left = locations[0];
        vRect.top = locations[1];
        vRect.right = locations[0] + view.getWidth();
        vRect.bottom = locations[1] + view.getHeight();

        Rect touchRect = new Rect();
        touchRect.left = (int) event.getRawX();
        touchRect.top = (int) event.getRawY();
        touchRect.right = (int) event.getRawX() + 1;
        touchRect.bottom = (int) event.getRawY() + 1;

        if (vRect.contains(touchRect)) {
            return false;
        }

        return true;
    }

    /**
     * Adds the word to the recent list, then broadcasts "notify_recent_word_changed" so listeners
     * can refresh. Exceptions are logged and swallowed. It is also called with null when a lookup
     * found no entry.
     */
    private void saveRecentWord(Dictionary word) {
        try {
            dictionaryManager.addRecentWord(word);
            Intent intent = new Intent();
            intent.setAction("notify_recent_word_changed");
            activity.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the lists, resets to the first word and records where ads go, then returns early when
     * there are no words. The view calls below use fields assigned in onBound, so the popup must
     * be bound first.
     */
    public void show(List<String> wordsList, List<String> sentenceList, boolean showAdOnTop) {
        Log.d("TransResult", "received words list: " + (wordsList == null ? "null" : String.valueOf(wordsList.size())) + "\nsentences: " + (sentenceList == null ? "null" : String.valueOf(sentenceList.size())));
        words = wordsList;
        sentences = sentenceList;
        currentIndex = 0;
        adsOnTop = showAdOnTop;

        if ((words == null) || (words.size() == 0)) {
            return;
        }

        if (popup == null) {
            return;
        }

        // ensure tab selection is set to Word
        wordScroll.setVisibility(View.VISIBLE);
        // Forces the Word tab so each new lookup opens on definitions, whatever tab was left
        // selected.
        emptyLayout.setVisibility(View.GONE);
        wordContainer.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT < 16) {
            wordTabButton.setBackgroundDrawable(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_word_selected));
            sentenceTabButton.setBackgroundDrawable(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_sentence_unselected));
        } else {
            wordTabButton.setBackground(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_word_selected));
            sentenceTabButton.setBackground(ContextCompat.getDrawable(Cache.getContext(), R.drawable.tab_sentence_unselected));
        }

        // Starts the async lookup; its definitions appear when the task posts its result.
        loadWord(currentIndex);
        updateNavigation();
        // Shows the prepared result layout through the popup manager.
        popup.updateLayout(resultLayout, 0, 0);
        updateAds();
    }

    /**
     * Unbinds the popup, cancels translations and releases speech. Clearing instance only when it
     * is this object lets the next getInstance build a fresh controller for a new activity.
     */
    public void release() {
        if (popup != null) {
            popup.unbind();
        }

        if (subscriptions != null) {
            subscriptions.clear();
        }

        if (pronouncer != null) {
            pronouncer.release();
        }

        if (instance == this) {
            instance = null;
        }
    }

    /**
     * One task per loadWord call. doInBackground queries the dictionary off the UI thread and
     * stores the word, entry and bookmark state in fields. onPostExecute and the button listeners
     * read them on the UI thread.
     */
    class WordLookupTask extends AsyncTask {
        private Dictionary dictionary = null;
        private String word = null;
        private boolean bookmarked = false;

        private WordLookupTask() {}

        @Override
        protected Object doInBackground(Object[] params) {
            return queryWord((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // The raw AsyncTask type passes the list as Object, so it is cast back here.
            showDefinitions((List<DictionaryDetail>) o);
        }

        /**
         * Joins each definition with <br/> into HTML. With no definitions, or no entry, it shows
         * no_definition_message with the word in a bold colored span and hides the definition
         * block.
         */
        protected void showDefinitions(List<DictionaryDetail> definitions) {
            super.onPostExecute(definitions);

            if (resultLayout == null) {
                return;
            }

            String definitionText = "";

            if (definitions != null) {
                for (DictionaryDetail detail: definitions) {
                    definitionText += detail.getDefinition() + "<br/>";
                }
            }

            String htmlText;

            if (definitionText.equals("")) {
                String rawStr = "<span style=\"color:#3b99be\"><b>" + TextHelper.valueOrDefault(word, "") + "</b></span>";
                htmlText = activity.getString(R.string.no_definition_message, rawStr);
            } else {
                htmlText = definitionText;
            }

            definitionWebView.loadUrl("about:blank");
            // The encoding is given as UTF-8 so non-ASCII text is read correctly.
            definitionWebView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);

            if (definitionText.equals("")) {
                definitionContainer.setVisibility(View.GONE);
            } else {
                definitionContainer.setVisibility(View.VISIBLE);
                wordView.setText(word);
                // Listeners are replaced for each word, so they capture this task's word and
                // dictionary entry.
                speakButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pronouncer.speak(word);
                    }
                });
                bookmarkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is null when the word was not found; a bookmark press then
                        // does nothing.
                        if (dictionary != null) {
                            toggleBookmark(dictionary);
                            updateBookmarkIcon(bookmarkButton);
                        }
                    }
                });
            }

            // Runs even when no definitions were found, so the icon reflects this task's
            // bookmarked state.
            updateBookmarkIcon(bookmarkButton);
            // The counter is one-based: index 2 of 5 words shows "3/5".
            pageCounterView.setText((currentIndex + 1) + "/" + words.size());
            Log.d("TransResult", "content: " + htmlText);
            saveRecentWord(dictionary);
        }

        /**
         * Filled heart tinted brownish_red when bookmarked, outline tinted black_60 otherwise.
         */
        private void updateBookmarkIcon(MSCircularImageView button) {
            if (bookmarked) {
                Drawable icon = ContextCompat.getDrawable(activity, R.drawable.ic_favorite_black_24dp);
                DrawableCompat.setTint(icon, ContextCompat.getColor(activity, R.color.brownish_red));
                button.setImageBitmap(icon);
            } else {
                Drawable icon = ContextCompat.getDrawable(activity, R.drawable.ic_favorite_border_black_24dp);
                DrawableCompat.setTint(icon, ContextCompat.getColor(activity, R.color.black_60));
                button.setImageBitmap(icon);
            }
        }

        /**
         * Runs on the background thread. It returns null for missing params or a word with no
         * entry, and loads bookmark state and details only when the entry exists.
         */
        protected List<DictionaryDetail> queryWord(String... params) {
            if (params == null) {
                return null;
            }

            if (params.length == 0) {
                return null;
            }

            word = params[0];
            dictionary = dictionaryManager.findWord(word);

            List<DictionaryDetail> definitions = null;

            if (dictionary != null) {
                bookmarked = dictionaryManager.isBookmarked(dictionary);
                definitions = dictionaryManager.getDetails(dictionary.getDictId());
            }

            return definitions;
        }

        /**
         * Flips bookmarked only when the add or remove call returns non-null, so a failed call
         * leaves the icon as it was. The change broadcast is sent and true returned either way.
         */
        private boolean toggleBookmark(Dictionary dictionary) {
            if (!bookmarked) {
                // dictionary is not bookmarked, add dictionary as a bookmark
                Object bookmark = dictionaryManager.addBookmark(dictionary);

                if (bookmark != null) {
                    bookmarked = !bookmarked;
                }
            } else {
                // dictionary is bookmarked, remove from bookmark
                Object removed = dictionaryManager.removeBookmark(dictionary);

                if (removed != null) {
                    bookmarked = !bookmarked;
                }
            }

            Intent intent = new Intent("notify_dictionary_bookmark_changed");
            activity.sendBroadcast(intent);
            return true;
        }
    }
}
