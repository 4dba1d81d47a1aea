/*
 * Backs one dictionary page. On construction it reads the entry's definitions, bookmark state and
 * note from DictionaryRepository into observable fields that the page layout binds to. It then
 * adds a banner ad to the page's frame layout and reloads that ad every 20 seconds on a Handler.
 * Attaching the page root reschedules the reload through onShown, and detaching cancels it through
 * onHidden. The click handlers toggle the bookmark, open the note dialog, and pass search and back
 * actions to the hosting DictionaryDetailActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.data.model.DictionaryDetail;
import com.altemex.learningenglish.screen.dictionarydetail.DictionaryDetailActivity;

import java.util.List;

public class DictionaryItemPresenter implements ItemPresenter {

    private Context context;
    private ViewDictionaryContentBinding binding;
    private Runnable refreshTask;
    private Handler handler;
    private AdView adView;

    /**
     * The click handlers read this field, while init and note saving use the dictionary given to
     * the constructor; both start as the same object.
     */
    public ObservableField<Dictionary> currentDictionary;
    public ObservableField<String> definition;
    public ObservableField<String> note;
    public ObservableBoolean hasNote;
    public ObservableBoolean bookmarked;
    private Dictionary dictionary;


    private DictionaryRepository dictionaryRepository;

    public DictionaryItemPresenter(Context context, Dictionary dictionary, ViewDictionaryContentBinding binding){

        this.context = context;
        this.hasNote = new ObservableBoolean(false);
        this.bookmarked = new ObservableBoolean();
        this.currentDictionary = new ObservableField<>(dictionary);
        this.note = new ObservableField<>();
        this.definition = new ObservableField<>();
        this.dictionary = dictionary;
        this.binding = binding;
        init();
    }

    @Override
    public void onShown() {
        // Removing first leaves exactly one reload pending however often the page is attached, and
        // the next reload comes 20 000 ms after the page is shown.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 20000/*delay*/);
    }

    @Override
    public void onHidden() {
        handler.removeCallbacks(refreshTask);
    }

    private void init(){
        dictionaryRepository = DictionaryRepository.getInstance();
        // A null dictionary leaves the definition and note null and bookmarked false; the ad is
        // still set up.
        if (dictionary != null){
            List<DictionaryDetail> details = dictionaryRepository.getDetails(dictionary.getDictId());
            bookmarked.set(dictionaryRepository.isBookmarked(dictionary));
            // With no details the definition stays null. Example: a first detail typed noun with
            // definition a and a second untyped detail with definition b give
            // <i>noun</i><br/>a<br/>b<br/>.
            if (details != null && details.size() > 0){
                // Every definition is shown, formatted as DefinitionViewModel does (its line breaks
                // as <br/>), each after its word type when it has one.
                String html = "";
                for (DictionaryDetail detail : details) {
                    html += (detail.getTypeName() != null ? "<i>" + detail.getTypeName() + "</i><br/>" : "")
                            + new DefinitionViewModel(context, detail, false).getFormattedDefinition() + "<br/>";
                }
                definition.set(html);
            }

            note.set(dictionaryRepository.getNote(dictionary));
            // The note is not trimmed here, so a note of only spaces still sets hasNote.
            hasNote.set(note.get() != null && !"".equals(note.get()));
        }
        adView = new AdView(context);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        binding.frameLayout.addView(adView);

        // new Handler() takes the Looper of the thread running the constructor, so showAd and
        // every repost run on that thread.
        handler = new Handler();
        // Reload the ad every 20 seconds
        refreshTask = new Runnable() {
            @Override
            public void run() {
                try {
                    showAd();
                } finally {
                    // The repost is in finally, so a showAd that throws does not end the cycle.
                    handler.postDelayed(refreshTask, 20000/*delay*/);
                }
            }
        };
        // The first ad loads at once, before the page is attached; onShown later replaces the
        // pending reload.
        refreshTask.run();
        // The page leaves the window when it or its screen is closed, and the reload stops then.
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                onShown();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                onHidden();
            }
        });
    }

    /**
     * The context must be a DictionaryDetailActivity, which receives the entry's name as the
     * search query.
     */
    public void onDefinitionClicked() {
        if (currentDictionary.get() != null){
            String query = currentDictionary.get().getName();
            if(query != null) {
                ((DictionaryDetailActivity) context).search(query);
            }
        }
    }

    public void onBookmarkClicked() {
        // The flag flips only when the repository returns a non-null result, so a failed add or
        // remove leaves it unchanged; the broadcast below is sent either way.
        if (!bookmarked.get()){
            if (dictionaryRepository.addBookmark(currentDictionary.get()) != null){
                bookmarked.set(!bookmarked.get());
            }
        } else {
            if (dictionaryRepository.removeBookmark(currentDictionary.get()) != null){
                bookmarked.set(!bookmarked.get());
            }
        }
        Intent intent = new Intent("notify_dictionary_bookmark_changed");
        context.sendBroadcast(intent);
    }

    /**
     * The dialog opens on the current note. On save the text is trimmed, stored under the
     * constructor's dictionary and then shown; if addNote throws, note and hasNote keep their old
     * values.
     */
    public void onAddNoteClicked() {
        NoteInputDialog dialog = new NoteInputDialog(context, note.get(), new NoteInputDialog.OnNoteSavedListener() {
            @Override
            public void onNoteSaved(String text) {
                try {
                    if (text != null) {
                        text = text.trim();
                    }
                    dictionaryRepository.addNote(dictionary, text);
                    note.set(text);
                    hasNote.set(text != null && !"".equals(text));
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * The context must be a DictionaryDetailActivity.
     */
    public void onBackClicked(){
        ((DictionaryDetailActivity)context).exportWithPermission();
    }

    private void showAd(){
        // Ads load only while the allow_show_ads preference is true, which it is when unset.
        if (adView != null && PreferenceHelper.getInstance().getBoolean("allow_show_ads", true)){
            Log.d("ViewContent", "Displaying ads...");
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }
}
