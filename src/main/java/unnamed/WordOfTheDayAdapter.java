/*
 * Renders words of the day as RecyclerView rows, the same way the dictionary bookmark adapter
 * does. Each bind sets an icon color on the word itself from its position, wraps the word in a
 * WordOfTheDayItem and paints an oval icon background. Clicks on the row root go to the listener.
 * The list passed in or set through setWotds is used directly, so a list change needs
 * notifyDataSetChanged from the caller.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.WordOfTheDay;

import java.util.List;

public class WordOfTheDayAdapter extends RecyclerView.Adapter
        implements View.OnFocusChangeListener {

    /**
     * This must not be null, because getItemCount and binding read it directly.
     */
    private List<WordOfTheDay> wotds;
    private Context context;
    private OnWordOfTheDayClickListener listener;

    public WordOfTheDayAdapter(Context context, List<WordOfTheDay> wotds) {
        this.context = context;
        this.wotds = wotds;
    }

    public void setWotds(List<WordOfTheDay> items) {
        this.wotds = items;
    }

    public void setOnWotdClickListener(OnWordOfTheDayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createWordOfTheDayViewHolder(parent, viewType);
    }

    public WordOfTheDayViewHolder createWordOfTheDayViewHolder(ViewGroup parent, int viewType) {
        WotdBookmarkItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_wotd_bookmark,

                parent,
                false);

        return new WordOfTheDayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindWordOfTheDayViewHolder((WordOfTheDayViewHolder)holder, position);
    }

    public void bindWordOfTheDayViewHolder(WordOfTheDayViewHolder holder, int position) {
        // The position is the adapter index, and it also decides the color and the last-row flag.
        holder.bind(wotds.get(position), position);
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }

    @Override
    public int getItemCount() {
        return wotds.size();
    }

    public interface OnWordOfTheDayClickListener {
        void onWordOfTheDayClick(WordOfTheDay wotd, int position);
    }

    class WordOfTheDayViewHolder extends RecyclerView.ViewHolder {
        private WotdBookmarkItemBinding binding;
        private WordOfTheDay wotd;
        private int position;

        public WordOfTheDayViewHolder(WotdBookmarkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WordOfTheDay wotd, int position) {
            this.wotd = wotd;
            this.position = position;
            // The first divisor from 6 down to 1 wins. Positions 0 and 6 give colorCircle6, 5
            // gives colorCircle5, 4 gives colorCircle4, 3 gives colorCircle3 and 2 gives
            // colorCircle2. Because every number divides by 1, position 1 and any other unmatched
            // position, such as 7, give colorCircle1.
            if (position % 6 == 0) {
                this.wotd.setIconBackgroundColor(R.color.colorCircle6);
            }
            else if (position % 5 == 0) {
                this.wotd.setIconBackgroundColor(R.color.colorCircle5);
            } else if (position % 4 == 0) {
                this.wotd.setIconBackgroundColor(R.color.colorCircle4);
            } else if (position % 3 == 0) {
                this.wotd.setIconBackgroundColor(R.color.colorCircle3);
            } else if (position % 2 == 0) {
                this.wotd.setIconBackgroundColor(R.color.colorCircle2);
            } else if (position % 1 == 0) {
                this.wotd.setIconBackgroundColor(R.color.colorCircle1);
            }

            // The last row is the one at index wotds.size() - 1 of the list held now.
            WordOfTheDayItem wotdItem = new WordOfTheDayItem(context, wotd, position == wotds.size() - 1);
            binding.setViewModel(wotdItem);

            final int sdk = android.os.Build.VERSION.SDK_INT;
            // setBackground exists only from API 16, which is why the version is checked.
            if (sdk > 15) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ContextCompat.getColor(context, this.wotd.getIconBackgroundColor()));
                drawable.setShape(GradientDrawable.OVAL);
                binding.bookmarkIcon.setBackground(drawable);

            }

            // Clicks pass the word and position from this bind, and a null listener makes the
            // click do nothing.
            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onWordOfTheDayClick(wotd, position);
                    }
                }
            });
        }
    }
}
