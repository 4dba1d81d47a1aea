/*
 * Shows LanguagePacks in a RecyclerView and relays download status from the presenter to each
 * row's LanguagePackItemViewModel. Each bind creates a fresh view model and records it in
 * itemViewModels under its pack. The mark and progress methods find the row by pack id and do
 * nothing when no bound row matches. setPacks clears the recorded view models, so any update sent
 * before the rows are bound again is dropped.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.LanguagePack;

import java.util.HashMap;
import java.util.List;

public class LanguagePackAdapter extends RecyclerView.Adapter<LanguagePackAdapter.LanguagePackViewHolder> implements
        View.OnFocusChangeListener {

    private Context context;
    private List<LanguagePack> packs;
    /**
     * Filled only by bind; status updates reach only the packs bound since the last setPacks.
     */
    private HashMap<LanguagePack, LanguagePackItemViewModel> itemViewModels;
    private DictionaryMappingRepository repository;

    public LanguagePackAdapter(Context context, List<LanguagePack> packs){
        this.context = context;
        this.packs = packs;
        itemViewModels = new HashMap<>();
        repository = DictionaryMappingRepository.getInstance();
    }

    public void setPacks(List<LanguagePack> packs) {
        this.packs = packs;
        itemViewModels.clear();
    }

    public void setProgress(LanguagePack pack, int percent){
        LanguagePackItemViewModel itemViewModel = findViewModel(pack);
        if (itemViewModel != null){
            itemViewModel.setProgress(percent);
        }
    }

    public void markDownloading(LanguagePack pack) {
        LanguagePackItemViewModel itemViewModel = findViewModel(pack);
        if (itemViewModel != null){
            itemViewModel.markDownloading();
        }
    }

    public void markFailed(LanguagePack pack) {
        LanguagePackItemViewModel itemViewModel = findViewModel(pack);
        if (itemViewModel != null){
            itemViewModel.markFailed();
        }
    }

    /**
     * A cancelled download is shown like a failure: progress -1 and the running flag cleared.
     */
    public void markCancelled(LanguagePack pack) {
        LanguagePackItemViewModel itemViewModel = findViewModel(pack);
        if (itemViewModel != null){
            itemViewModel.markFailed();
        }
    }

    public void markDownloaded(LanguagePack pack) {
        LanguagePackItemViewModel itemViewModel = findViewModel(pack);
        if (itemViewModel != null){
            itemViewModel.markDownloaded();
        }
    }

    /**
     * A paused download is shown the same way as a failed one.
     */
    public void markPaused(LanguagePack pack) {
        LanguagePackItemViewModel itemViewModel = findViewModel(pack);
        if (itemViewModel != null){
            itemViewModel.markFailed();
        }
    }

    /**
     * A resumed download shows 0 percent again with the running flag set.
     */
    public void markResumed(LanguagePack pack) {
        LanguagePackItemViewModel itemViewModel = findViewModel(pack);
        if (itemViewModel != null){
            itemViewModel.markDownloading();
        }
    }

    /**
     * Matches by id rather than by map key, so a different LanguagePack object with the same id
     * still finds the row; the first match in key-set order wins.
     */
    private LanguagePackItemViewModel findViewModel(LanguagePack pack){
        if (itemViewModels != null){
            for (LanguagePack key : itemViewModels.keySet()){
                if (key.getId().equals(pack.getId())){
                    return itemViewModels.get(key);
                }
            }
        }
        return null;
    }

    @Override
    public LanguagePackViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LangPackItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_lang_pack, viewGroup, false);
        return new LanguagePackViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LanguagePackViewHolder holder, int position) {
        holder.bind(packs.get(position), position);
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Runs a repository query on every bind; at least one mapping for the pack's code lets the row
     * start at 100 when a stored file path also exists.
     */
    private boolean hasMappings(LanguagePack pack){
        return repository.getMappingsByCode(pack.getCode()).size() > 0;
    }

    class LanguagePackViewHolder extends RecyclerView.ViewHolder {
        private LangPackItemBinding binding;
        private LanguagePack pack;
        private int position;

        public LanguagePackViewHolder(LangPackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LanguagePack pack, int position){
            this.pack = pack;
            this.position = position;

            // The last position gets lastItem true, and put replaces any entry whose key equals
            // this pack.
            LanguagePackItemViewModel viewModel = new LanguagePackItemViewModel(context, pack,
                    position == packs.size() - 1, hasMappings(pack));
            binding.setViewModel(viewModel);
            itemViewModels.put(pack, viewModel);
        }
    }
}
