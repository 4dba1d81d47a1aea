/*
 * Backs one word-of-the-day page. It exposes the word, its description, its example and a bookmark
 * flag as observables, and handles taps by calling into the hosting detail activity. Toggling the
 * bookmark goes through the repository and announces the change with a broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.screen.wotddetail.WOTDDetailActivity;

public class WordOfTheDayItemViewModel {
    private Context context;
    private WordOfTheDayRepository dataManager;

    private WordOfTheDay wotd;
    public ObservableField<WordOfTheDay> wotdObservable;
    public ObservableBoolean bookmarked;

    public ObservableField<String> description;
    public ObservableField<String> example;

    public WordOfTheDayItemViewModel(Context context, WordOfTheDay wotd){
        this.context = context;
        this.bookmarked = new ObservableBoolean();
        this.wotdObservable = new ObservableField<>(wotd);
        this.description = new ObservableField<>();
        this.example = new ObservableField<>();
        this.wotd = wotd;
        loadData();
    }

    private void loadData() {
        this.dataManager = WordOfTheDayRepository.getInstance();
        // A null word leaves the description and example empty and the bookmark flag false.
        if(this.wotd != null){
            bookmarked.set(dataManager.isWordFavorited(wotd));
            description.set(wotd.getDescription());
            example.set(wotd.getExample());
        }
    }

    public void openDetail(){
        // Requires a word with a name. The context must be a WOTDDetailActivity, or the cast
        // throws ClassCastException.
        if(this.wotdObservable.get() != null && this.wotdObservable.get().getName() != null){
            ((WOTDDetailActivity)context).requestWord(wotdObservable.get().getName());
        }
    }

    public void toggleBookmark(){
        // When not bookmarked, deleteWord is called and a non-null result sets the flag to true.
        // When bookmarked, markAsRead is called and a non-null result sets it to false.
        if(!bookmarked.get()){
            WordOfTheDay deleted = dataManager.deleteWord(wotdObservable.get());
            if(deleted != null){
                bookmarked.set(!bookmarked.get());
            }
        }else{
            WordOfTheDay updated = dataManager.markAsRead(wotdObservable.get());
            if(updated != null){
                bookmarked.set(bookmarked.get() ? false : true);
            }
        }
        // The broadcast goes out on every call, even when the repository returned null and the
        // flag did not change.
        Intent broadcastIntent = new Intent("notify_wotd_bookmark_changed");
        context.sendBroadcast(broadcastIntent);
    }

    public void onActionClicked(){
        ((WOTDDetailActivity)context).saveImageWithPermission();
    }
}
