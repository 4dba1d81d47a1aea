/*
 * Shows a list of Dictionary entries in a RecyclerView, one data-bound row per entry. Each bind
 * gives the entry an icon colour chosen from its position and wraps it in a DictionaryItem that
 * knows whether it is the last row. It then paints an oval icon background and forwards row clicks
 * to the registered listener. The list is held by reference and replaced through setDictionaries,
 * so the caller must notify the adapter after a swap.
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
import com.altemex.learningenglish.data.model.Dictionary;


import java.util.List;

public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.DictionaryViewHolder> implements View.OnFocusChangeListener {
    private Context context;

    private List<Dictionary> dictionaries;

    public interface OnItemClickListener {
        void onItemClick(Dictionary dictionary, int position);
    }

    private OnItemClickListener listener;

    public DictionaryAdapter(Context context, List<Dictionary> dictionaries) {
        this.context = context;
        this.dictionaries = dictionaries;
    }

    public List<Dictionary> getDictionaries() {
        return dictionaries;
    }

    /**
     * Swaps the list reference only and signals no change, so callers follow it with
     * notifyDataSetChanged.
     */
    public void setDictionaries(List<Dictionary> dictionaries) {
        this.dictionaries = dictionaries;
    }

    /**
     * Returns the final entry, whose id the presenter uses as the cursor for the next page; null
     * when the list is null or empty.
     */
    public Dictionary getLastDictionary() {
        if(dictionaries != null && dictionaries.size() > 0) {
            return dictionaries.get(dictionaries.size() -1);
        } else {
            return null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public DictionaryAdapter.DictionaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DictionaryViewHolder((ItemDictionaryBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_dictionary, parent, false));
    }

    @Override
    public void onBindViewHolder(DictionaryViewHolder viewHolder, int itemPosition) {
        viewHolder.bind(dictionaries.get(itemPosition), itemPosition);
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, since size() is called on it directly.
        return dictionaries.size();
    }

    class DictionaryViewHolder extends RecyclerView.ViewHolder {

        private ItemDictionaryBinding binding;

        private Dictionary dictionary;

        private int position;

        public DictionaryViewHolder(ItemDictionaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Dictionary item, final int index) {
            dictionary = item;
            position = index;

            // Pick the icon colour from the position
            if(index % 6 == 0) {
                // Divisors are tested from 6 down and the first match wins: index 0 and 12 get
                // colour 6, 10 gets 5, 8 gets 4, 9 gets 3, 2 gets 2, and 1 or 7 fall through to
                // colour 1. The colour is stored on the Dictionary itself.
                this.dictionary.setIconBackgroundColor(R.color.colorIcon6);
            } else if(index % 5 == 0) {
                this.dictionary.setIconBackgroundColor(R.color.colorIcon5);
            } else if(index % 4 == 0) {
                this.dictionary.setIconBackgroundColor(R.color.colorIcon4);
            } else if(index % 3 == 0) {
                this.dictionary.setIconBackgroundColor(R.color.colorIcon3);
            } else if(index % 2 == 0) {
                this.dictionary.setIconBackgroundColor(R.color.colorIcon2);
            } else if(index % 1 == 0) {
                this.dictionary.setIconBackgroundColor(R.color.colorIcon1);
            }

            // Flags the row as last only when its index is size - 1; with 25 entries that is index
            // 24 alone.
            DictionaryItem dictonaryItem = new DictionaryItem(context, item, index == dictionaries.size() - 1);

            binding.setDictionary(dictonaryItem);

            // View.setBackground exists only from API 16, so on older devices the icon keeps its
            // layout background.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(ContextCompat.getColor(context, dictionary.getIconBackgroundColor()));
                shape.setShape(GradientDrawable.OVAL);
                binding.iconImage.setBackground(shape);
            }

            // The handler captures the item and index from this bind, and clicks do nothing while
            // no listener is set.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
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
