/*
 * Fills one word-of-the-day row from a WotdItemModel: the word's name, description and formatted
 * date, the model's status text, an icon by resource id, and three dividers. Setting the model or
 * calling invalidateAll marks the row dirty and requests a rebind. executeBindings then reads
 * everything from the model in one pass and writes every view. The word's status chooses whether
 * the top or middle divider shows, and isLast hides the bottom one.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.widget.CustomTextView;
import com.altemex.learningenglish.widget.MSCircularImageView;

public class WordOfTheDayItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because all nine views are located by their layout tags, none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout root;
    public final MSCircularImageView icon;
    private final View topDivider;
    private final View middleDivider;
    private final View bottomDivider;
    private final CustomTextView date;
    private final CustomTextView subtitle;
    private final CustomTextView name;
    private final CustomTextView description;

    private WotdItemModel dayModel;


    /**
     * 0x1 means a new day model was set and 0x2 comes from invalidateAll. Every view update in
     * executeBindings is gated on the combined mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public WordOfTheDayItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, one per tagged view. Each tag is cleared right after its view is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.name = ((CustomTextView) bindings[2]);
        this.name.setTag(null);
        this.description = ((CustomTextView) bindings[3]);
        this.description.setTag(null);
        this.date = ((CustomTextView) bindings[4]);
        this.date.setTag(null);
        this.subtitle = ((CustomTextView) bindings[5]);
        this.subtitle.setTag(null);
        this.topDivider = ((View) bindings[6]);
        this.topDivider.setTag(null);
        this.middleDivider = ((View) bindings[7]);
        this.middleDivider.setTag(null);
        this.bottomDivider = ((View) bindings[8]);
        this.bottomDivider.setTag(null);
        this.icon = ((MSCircularImageView) bindings[1]);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setDayModel(WotdItemModel dayModel) {
        // The model is read once per pass and nothing inside it is observed. To refresh the row
        // after the model's contents change, set the model again or call invalidateAll.
        this.dayModel = dayModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setDayModel((WotdItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String wordDate = null;
        boolean dayModelLast = false;
        String statusText = null;
        String dayModelWordDescription = null;
        // Stays 0 when the model or its word is null. The status tests below treat 0 as today, so
        // an empty row shows the middle divider.
        int dayModelWordStatus = 0;
        boolean wordStatusToday = false;
        int viewBottomVisibility = 0;
        String dayModelWordName = null;
        WotdItemModel dayModel = this.dayModel;
        int dayModelWordIconResourceId = 0;
        int viewTopVisibility = 0;
        int viewMiddleVisibility = 0;
        boolean wordStatusPast = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, every text stays null, isLast is false and the icon resource
                // id stays 0. A model whose word is null still supplies statusText and isLast.
                if (dayModel != null) {
                    // read dayModel.statusText
                    statusText = dayModel.getStatusText();
                    // read dayModel.isLast()
                    dayModelLast = dayModel.isLast();
                    // read dayModel.word
                    WordOfTheDay dayModelWord = dayModel.getWord();


                        if (dayModelWord != null) {
                            // read dayModel.word.status
                            dayModelWordStatus = dayModelWord.getStatus();
                            // read dayModel.word.name
                            dayModelWordName = dayModelWord.getName();
                            // read dayModel.word.description
                            dayModelWordDescription = dayModelWord.getDescription();
                            // read dayModel.word.iconResourceId
                            dayModelWordIconResourceId = dayModelWord.getIconResourceId();
                            // read dayModel.word.dateFormatted
                            wordDate = dayModelWord.getDateFormatted();
                        }
                }


                // read dayModel.word.status == 0
                wordStatusToday = (dayModelWordStatus) == (0);
                // read dayModel.word.status == 1
                wordStatusPast = (dayModelWordStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(dayModelLast) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dayModel.isLast() ? View.GONE : View.VISIBLE
                viewBottomVisibility = ((dayModelLast) ? (8) : (0));
            if((dirtyFlags & 0x3L) != 0) {
                if(wordStatusToday) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(wordStatusPast) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read dayModel.word.status == 1 ? View.VISIBLE : View.GONE
                viewTopVisibility = ((wordStatusPast) ? (0) : (8));
                // read dayModel.word.status == 0 ? View.VISIBLE : View.GONE
                viewMiddleVisibility = ((wordStatusToday) ? (0) : (8));
        }
        // Example: status 1 on a row that is not last gives top VISIBLE (0), middle GONE (8),
        // bottom VISIBLE (0). Status 2 on the last row hides all three dividers.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.name, dayModelWordName);
            TextViewBindingAdapter.setText(this.description, dayModelWordDescription);
            TextViewBindingAdapter.setText(this.date, wordDate);
            TextViewBindingAdapter.setText(this.subtitle, statusText);
            this.topDivider.setVisibility(viewTopVisibility);
            this.middleDivider.setVisibility(viewMiddleVisibility);
            this.bottomDivider.setVisibility(viewBottomVisibility);
            this.icon.setImageBitmapResource(dayModelWordIconResourceId);
        }
    }

    /**
     * Accepts only a root tagged for the word-of-the-day item layout. Any other tag throws before
     * the constructor runs.
     */
    public static WordOfTheDayItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_word_of_the_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WordOfTheDayItemBinding(bindingComponent, view);
    }
}
