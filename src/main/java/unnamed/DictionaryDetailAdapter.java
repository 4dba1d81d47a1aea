/*
 * RecyclerView adapter that renders each DictionaryDetail as an item_dictionary_definition row
 * through data binding, wrapped in a DefinitionViewModel. It takes the context from the parent
 * when a view is created and reuses it during binding. Each row is told whether it is the final
 * entry.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.DictionaryDetail;

import java.util.ArrayList;
import java.util.List;

public class DictionaryDetailAdapter extends RecyclerView.Adapter<DictionaryDetailAdapter.DetailViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until it holds entries.
     */
    private List<DictionaryDetail> details = new ArrayList<>();
    private Context context;

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached because bind needs a Context; a holder is always created here before it is bound.
        context = parent.getContext();
        return new DetailViewHolder((ItemDictionaryDefinitionBinding)
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_dictionary_definition, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder viewHolder, int position) {
        viewHolder.bind(details.get(position), position);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        private ItemDictionaryDefinitionBinding binding;
        private DictionaryDetail detail;
        private int position;

        public DetailViewHolder(ItemDictionaryDefinitionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DictionaryDetail data, int pos) {
            this.detail = data;
            this.position = pos;
            // Last-item flag: with 5 details, only position 4 gets true.
            DefinitionViewModel definitionViewModel = new DefinitionViewModel(context, this.detail, pos == (details.size() - 1));
            binding.setDetail(definitionViewModel);
        }
    }
}
