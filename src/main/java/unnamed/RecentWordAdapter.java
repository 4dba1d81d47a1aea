/*
 * Lists RecentWord entries in a RecyclerView, one data-bound row each. Binding sets the word's
 * icon colour from its position and wraps it in a RecentWordItem flagged when it is the last row.
 * It then paints an oval icon background and forwards clicks to the listener. The list is held by
 * reference, so a swap through setRecentWords needs a notifyDataSetChanged from the caller.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.RecentWord;


import java.util.List;

public class RecentWordAdapter extends RecyclerView.Adapter<RecentWordAdapter.RecentWordViewHolder> implements View.OnFocusChangeListener {

    private Context context;

    private List<RecentWord> recentWords;

    public interface OnItemClickListener {
        void onItemClick(RecentWord dictionary, int position);
    }

    private OnItemClickListener listener;

    public RecentWordAdapter(Context context, List<RecentWord> recentWords) {
        this.context = context;
        this.recentWords = recentWords;
    }

    /**
     * Returns the live list, which the presenter iterates to refresh bookmarks in place.
     */
    public List<RecentWord> getRecentWords() {
        return recentWords;
    }

    public void setRecentWords(List<RecentWord> recentWords) {
        this.recentWords = recentWords;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecentWordAdapter.RecentWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentWordViewHolder((ItemRecentWordBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_recent_word, parent, false));
    }

    @Override
    public void onBindViewHolder(RecentWordViewHolder viewHolder, int itemPosition) {
        viewHolder.bind(recentWords.get(itemPosition), itemPosition);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return recentWords != null ? recentWords.size() : 0;
    }

    class RecentWordViewHolder extends RecyclerView.ViewHolder {

        private ItemRecentWordBinding binding;

        private RecentWord recentWord;

        private int position;

        public RecentWordViewHolder(ItemRecentWordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final RecentWord item, final int index) {
            recentWord = item;
            position = index;

            // Pick the icon colour from the position
            if(index % 6 == 0) {
                // The first matching divisor from 6 down wins: index 0 gets colour 6, 5 gets 5, 4
                // gets 4, 3 gets 3, 2 gets 2, 1 gets 1, and index 8 gets 4 rather than 2.
                this.recentWord.setIconBackgroundColor(R.color.colorIcon6);
            } else if(index % 5 == 0) {
                this.recentWord.setIconBackgroundColor(R.color.colorIcon5);
            } else if(index % 4 == 0) {
                this.recentWord.setIconBackgroundColor(R.color.colorIcon4);
            } else if(index % 3 == 0) {
                this.recentWord.setIconBackgroundColor(R.color.colorIcon3);
            } else if(index % 2 == 0) {
                this.recentWord.setIconBackgroundColor(R.color.colorIcon2);
            } else if(index % 1 == 0) {
                this.recentWord.setIconBackgroundColor(R.color.colorIcon1);
            }

            // The last-row flag is true only for index size - 1, such as index 4 of five words.
            RecentWordItem recentWordItem = new RecentWordItem(context, item, index == recentWords.size() - 1);

            binding.setItem(recentWordItem);

            // setBackground needs API 16, so older versions keep the layout's own icon background.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                GradientDrawable shape = new GradientDrawable();
                // getIconBackgroundColor holds the colour resource id set above, which is resolved
                // to a colour here.
                shape.setColor(ContextCompat.getColor(context, recentWord.getIconBackgroundColor()));
                shape.setShape(GradientDrawable.OVAL);
                binding.icon.setBackground(shape);
            }

            // Clicks report the item and index captured at this bind, and they are ignored until a
            // listener is set.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item, index);
                    }
                }
            });
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
