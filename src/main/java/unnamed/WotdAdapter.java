/*
 * A RecyclerView adapter that shows word-of-the-day entries through data binding. Each row is
 * wrapped in an item model that knows whether it is the last row, and row clicks go to an optional
 * listener with the word and its position. The list is held by reference, and setWords does not
 * notify, so callers must call notifyDataSetChanged themselves.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.WordOfTheDay;

import java.util.List;

public class WotdAdapter extends RecyclerView.Adapter<WotdAdapter.WordViewHolder> implements View.OnFocusChangeListener {

    /**
     * Must be non-null, because getItemCount and bind call size() on it.
     */
    private List<WordOfTheDay> words;
    /**
     * May be null, in which case row clicks are ignored.
     */
    private OnWordClickListener listener;
    private Context context;

    public WotdAdapter(Context context, List<WordOfTheDay> words) {
        this.context = context;
        this.words = words;
    }

    public List<WordOfTheDay> getWords() {
        return words;
    }

    /**
     * Swaps the reference only, with no change notification.
     */
    public void setWords(List<WordOfTheDay> words) {
        this.words = words;
    }

    public void setListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        WordOfTheDayItemBinding wordOfTheDayItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_word_of_the_day, parent, false);
        return new WordViewHolder(wordOfTheDayItemBinding);
    }

    @Override
    public void onBindViewHolder(WordViewHolder holder, int position) {
        holder.bind(words.get(position), position);
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    class WordViewHolder extends RecyclerView.ViewHolder {

        private WordOfTheDayItemBinding binding;
        private WordOfTheDay word;
        private int position;

        public WordViewHolder(WordOfTheDayItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Sets the icon on the shared word object itself, so the change is visible to every holder
         * of that list.
         */
        public void bind(WordOfTheDay word, int position) {
            this.word = word;
            this.position = position;
            word.setIconResourceId(R.drawable.ic_circle_check_primary_24dp);

            // The last-row flag is computed against the list size at bind time: with 8 words,
            // position 7 is last. After the list grows, the flag moves only when rows are rebound.
            WotdItemModel wotdItemModel = new WotdItemModel(context, word, position == words.size() - 1);
            binding.setDayModel(wotdItemModel);

            // The click handler reads the holder's fields when clicked, so it reports the most
            // recent binding of this recycled holder.
            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onWordClick(WordViewHolder.this.word, WordViewHolder.this.position);
                    }
                }
            });
        }
    }

    public interface OnWordClickListener {
        void onWordClick(WordOfTheDay word, int position);
    }
}
