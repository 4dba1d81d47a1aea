/*
 * Renders dictionary bookmarks as RecyclerView rows. Each bind gives the bookmark's dictionary an
 * icon color chosen from its position and wraps the bookmark in a DictionaryBookmarkItem for the
 * row layout. It also paints an oval icon background in that color and forwards row clicks to the
 * listener the presenter sets. The adapter keeps the list reference it is given, so callers must
 * call notifyDataSetChanged after setBookmarks or after changing the list.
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
import com.altemex.learningenglish.data.model.DictionaryBookmark;


import java.util.List;

public class DictionaryBookmarkAdapter extends RecyclerView.Adapter
        implements View.OnFocusChangeListener {

    /**
     * This must not be null, because getItemCount and binding call methods on it directly.
     */
    private List<DictionaryBookmark> bookmarks;
    private Context context;
    private OnBookmarkClickListener listener;

    public DictionaryBookmarkAdapter(Context context, List<DictionaryBookmark> bookmarks) {
        this.context = context;
        this.bookmarks = bookmarks;
    }

    /**
     * Only swaps the reference and does not notify the adapter.
     */
    public void setBookmarks(List<DictionaryBookmark> items) {
        this.bookmarks = items;
    }

    public void setOnBookmarkClickListener(OnBookmarkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createBookmarkViewHolder(parent, viewType);
    }

    public BookmarkViewHolder createBookmarkViewHolder(ViewGroup parent, int viewType) {
        ItemWordBookmarkBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_word_bookmark,
                parent,
                false);

        return new BookmarkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindBookmarkViewHolder((BookmarkViewHolder)holder, position);
    }

    public void bindBookmarkViewHolder(BookmarkViewHolder holder, int position) {
        holder.bind(bookmarks.get(position), position);
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    public interface OnBookmarkClickListener {
        void onBookmarkClick(DictionaryBookmark bookmark, int position);
    }

    class BookmarkViewHolder extends RecyclerView.ViewHolder {
        private ItemWordBookmarkBinding binding;
        private DictionaryBookmark bookmark;
        private int position;

        public BookmarkViewHolder(ItemWordBookmarkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DictionaryBookmark bookmark, int position) {
            this.bookmark = bookmark;
            this.position = position;

            // Divisors are tested from 6 down to 1 and the first match wins. Positions 0 and 12
            // give colorCircle6, 10 gives colorCircle5, 4 and 8 give colorCircle4, 9 gives
            // colorCircle3 and 2 gives colorCircle2. Since every number divides by 1, any other
            // position, such as 7, gets colorCircle1. The color is written onto the dictionary
            // object itself.
            if (position % 6 == 0) {
                this.bookmark.getDictionary().setIconBackgroundColor(R.color.colorCircle6);
            }
            else if (position % 5 == 0) {
                this.bookmark.getDictionary().setIconBackgroundColor(R.color.colorCircle5);
            } else if (position % 4 == 0) {
                this.bookmark.getDictionary().setIconBackgroundColor(R.color.colorCircle4);
            } else if (position % 3 == 0) {
                this.bookmark.getDictionary().setIconBackgroundColor(R.color.colorCircle3);
            } else if (position % 2 == 0) {
                this.bookmark.getDictionary().setIconBackgroundColor(R.color.colorCircle2);
            } else if (position % 1 == 0) {
                this.bookmark.getDictionary().setIconBackgroundColor(R.color.colorCircle1);
            }

            // isLast is true only for the row at the final index of the list held at bind time.
            DictionaryBookmarkItem bookmarkItem = new DictionaryBookmarkItem(context, bookmark, position == bookmarks.size() - 1);
            binding.setItem(bookmarkItem);

            final int sdk = android.os.Build.VERSION.SDK_INT;
            // setBackground exists only from API 16, so on API 15 and below the icon keeps its
            // layout background.
            if (sdk > 15) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ContextCompat.getColor(context, bookmark.getDictionary().getIconBackgroundColor()));
                drawable.setShape(GradientDrawable.OVAL);
                binding.icon.setBackground(drawable);

            }

            // The listener is read at click time, so a listener set after binding still gets
            // clicks. The bookmark and position passed are the ones from this bind.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onBookmarkClick(bookmark, position);
                    }
                }
            });
        }
    }
}
