/*
 * A LinearLayout that inflates a data-bound search layout into itself and serves as that binding's
 * view model. It exposes observable filter text and an expanded flag. toggle flips the flag and
 * setFilterText replaces the text; both rely on the fields that initLayout creates during
 * construction.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.altemex.learningenglish.R;

public class ExpandableFilterLayout extends LinearLayout
{
    private LinearLayout container;
    public ObservableField<String> filterText;
    public ObservableField<Boolean> expanded;

    public ExpandableFilterLayout(Context context) {
        super(context);
        initLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private void initLayout() {
        // The inflated layout is attached to this view, and this object is set as its view model.
        SearchFromBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
            R.layout.layout_search_from, this, true);
        binding.setViewModel(this);
        filterText = new ObservableField<String>();
        expanded = new ObservableField<Boolean>();
        // Starting at false keeps the first toggle from unboxing a null value.
        expanded.set(false);
        container = binding.rootLayout;
        // The inner root copies this layout's orientation as it is at construction; later changes
        // are not passed on.
        container.setOrientation(getOrientation());
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    public void toggle() {
        expanded.set(!expanded.get());
    }

    public void setFilterText(String text) {
        filterText.set(text);
    }
}
