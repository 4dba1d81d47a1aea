/*
 * RecyclerView adapter that shows BubbleGuideline items in item_bubble_guideline rows. Each bind
 * sets the guideline's icon and wraps it in a GuidelineInfo that also records whether it is the
 * final row, then hands that to the binding. The list is held by reference, so the owner's changes
 * appear after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.BubbleGuideline;

import java.util.List;

public class GuidelineAdapter extends RecyclerView.Adapter<GuidelineAdapter.GuidelineViewHolder> implements View.OnFocusChangeListener {

    private Context context;
    /**
     * Same list object the caller passed in; the adapter does not copy it.
     */
    private List<BubbleGuideline> guidelines;

    public GuidelineAdapter(Context context, List<BubbleGuideline> guidelines) {
        this.context = context;
        this.guidelines = guidelines;
    }

    public void setGuidelines(List<BubbleGuideline> guidelines) {
        this.guidelines = guidelines;
    }

    @Override
    public GuidelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        return new GuidelineViewHolder((ItemBubbleGuidelineBinding)
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_bubble_guideline, parent, false));
    }

    @Override
    public void onBindViewHolder(GuidelineViewHolder viewHolder, int position) {
        viewHolder.bind(guidelines.get(position), position);
    }

    @Override
    public int getItemCount() {
        return guidelines.size();
    }

    /**
     * Empty focus callback.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    class GuidelineViewHolder extends RecyclerView.ViewHolder {
        private ItemBubbleGuidelineBinding binding;
        private BubbleGuideline guideline;
        private int position;

        public GuidelineViewHolder(ItemBubbleGuidelineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BubbleGuideline guideline, int pos) {
            this.guideline = guideline;
            this.position = pos;

            // Bind writes the icon into the model itself, so every bound guideline ends up with
            // the same icon resource, whatever it held before.
            guideline.setIconResourceId(R.drawable.bubble_guideline_icon1);
            // For example, with four guidelines only position 3 is marked last.
            GuidelineInfo info = new GuidelineInfo(context, guideline, pos == (guidelines.size()-1));

            binding.setItem(info);
        }
    }
}
