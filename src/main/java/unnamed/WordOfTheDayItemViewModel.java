package unnamed;

import android.content.Context;
import android.content.Intent;

import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.screen.wotddetail.WOTDDetailActivity;

/**
 * State for one pager page. The bookmark flag is read from the repository at creation.
 */
public class WordOfTheDayItemViewModel {
    private Context context;
    private WordOfTheDayRepository dataManager;

    private WordOfTheDay wotd;
    public z<WordOfTheDay> wotdObservable;
    public y bookmarked;

    public z<String> description;
    public z<String> example;

    public WordOfTheDayItemViewModel(Context context, WordOfTheDay wotd){
        this.context = context;
        this.bookmarked = new y();
        this.wotdObservable = new z<>(wotd);
        this.description = new z<>();
        this.example = new z<>();
        this.wotd = wotd;
        loadData();
    }

    private void loadData() {
        this.dataManager = WordOfTheDayRepository.getInstance();
        // A null word leaves the bookmark flag, description and example unset.
        if(this.wotd != null){
            bookmarked.a(dataManager.isWordFavorited(wotd));
            description.a(wotd.getDescription());
            example.a(wotd.getExample());
        }
    }

    public void openDetail(){
        // Needs a word with a name. The context must be a WOTDDetailActivity or the cast throws.
        if(this.wotdObservable.b() != null && this.wotdObservable.b().getName() != null){
            ((WOTDDetailActivity)context).requestWord(wotdObservable.b().getName());
        }
    }

    /**
     * The flag flips only when the repository returns a word. The broadcast goes out either way.
     */
    public void toggleBookmark(){
        if(!bookmarked.b()){
            WordOfTheDay deleted = dataManager.deleteWord(wotdObservable.b());
            if(deleted != null){
                bookmarked.a(!bookmarked.b());
            }
        }else{
            WordOfTheDay updated = dataManager.markAsRead(wotdObservable.b());
            if(updated != null){
                bookmarked.a(bookmarked.b() ? false : true);
            }
        }
        // Receivers must listen for this exact action string.
        Intent broadcastIntent = new Intent("notify_wotd_bookmark_changed");
        context.sendBroadcast(broadcastIntent);
    }

    /**
     * The context must be a WOTDDetailActivity or the cast throws.
     */
    public void onActionClicked(){
        ((WOTDDetailActivity)context).saveImageWithPermission();
    }
}
