package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks subclasses for more data through onLoadMore when a RecyclerView is scrolled close to its
 * last item. A loading flag, cleared only when the item count changes, stops the same threshold
 * from firing twice.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int visibleItemCount, totalItemCount;
    private int previousTotal = 0;
    /**
     * True at start, so the first load waits until a scroll reports an item count other than 0.
     */
    private boolean loading = true;
    private int lastVisibleItem;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = recyclerView.getLayoutManager().getItemCount();

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else {
            throw new RuntimeException("Un support this kind of LayoutManager ");
        }

        // Clears the flag only after the item count moves away from the value recorded at the last
        // load.
        if (loading) {
            updateLoadingState();
        }

        // Threshold example: 30 items with 8 children shown trigger once the first visible
        // position reaches 17, since 22 <= 22. Setting loading afterwards stops repeat calls.
        if (!loading && (totalItemCount - visibleItemCount)
                        <= (lastVisibleItem + 5)) {
            onLoadMore();
            loading = true;
        }
    }

    private void updateLoadingState() {
        if (totalItemCount != previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
    }

    public abstract void onLoadMore();
}
