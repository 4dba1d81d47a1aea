package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Inflates search_from into itself and binds itself as the view model, so the layout reads
 * filterText and expanded.
 */
public class ExpandableFilterLayout extends LinearLayout
{
    private LinearLayout container;
    public z<String> filterText;
    public z<Boolean> expanded;

    public ExpandableFilterLayout(Context context) {
        super(context);
        initLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private void initLayout() {
        SearchFromBinding binding = u.a(LayoutInflater.from(getContext()),
            R.layout.search_from, this, true);
        binding.setViewModel(this);
        filterText = new z<String>();
        expanded = new z<Boolean>();
        // Starts collapsed.
        expanded.a(false);
        container = binding.rootLayout;
        // Orientation is copied once here; later orientation changes on this layout do not reach
        // container.
        container.setOrientation(getOrientation());
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    public void toggle() {
        expanded.a(!expanded.b());
    }

    public void setFilterText(String text) {
        filterText.a(text);
    }
}
