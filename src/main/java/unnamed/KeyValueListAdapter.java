/*
 * RecyclerView adapter that shows KeyValue pairs in item_key_value rows through KeyValueBinding
 * and reports row taps through an optional listener. Each holder installs its click handler once,
 * when it is created, and looks up the item at tap time, so a recycled holder reports the item it
 * currently shows.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.KeyValue;

import java.util.List;

public class KeyValueListAdapter extends RecyclerView.Adapter<KeyValueListAdapter.KeyValueViewHolder> {
    private List<KeyValue> items;
    private OnItemClickListener itemClickListener;

    /**
     * The list is held by reference; a caller that changes it must notify the adapter.
     */
    public KeyValueListAdapter(List<KeyValue> values) {
        this.items = values;
    }

    @Override
    public KeyValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeyValueViewHolder((KeyValueBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_key_value, parent, false));
    }

    @Override
    public void onBindViewHolder(KeyValueViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    class KeyValueViewHolder extends RecyclerView.ViewHolder{
        KeyValueBinding binding;

        public KeyValueViewHolder(KeyValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Installed once per holder, not on every bind.
            this.binding.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time; NO_POSITION, during layout changes or
                    // after removal, skips the callback.
                    int position = getAdapterPosition();
                    if(itemClickListener != null && position != RecyclerView.NO_POSITION)
                        itemClickListener.onItemClick(items.get(position));
                }
            });
        }

        public void bind(KeyValue value){
            binding.setKeyValue(value);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(KeyValue value);
    }
}
