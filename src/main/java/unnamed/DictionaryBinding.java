/*
 * Binds the dictionary screen layout. The constructor finds twenty-two views and keeps them in
 * fields, then pushes six values (search text, hint, voice visibility and three click listeners)
 * into some of those views. Each setter stores its value, sets one bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * bits are set, with bit 0x40 standing for a full refresh. setVariable routes numeric variable ids
 * to the same setters, and bind accepts a root view only if its tag matches this layout.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomEditTextInput;
import com.altemex.learningenglish.widget.MSSlidingTabLayout;

public class DictionaryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 7 through 21 of the array that mapBindings fills. Slots 0 through 6
     * are found by tag instead, which is why only those seven views get setTag(null) in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speaker_container, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.history_container, 9);
        sViewsWithIds.put(R.id.search_container, 10);
        sViewsWithIds.put(R.id.dictionary_container, 11);
        sViewsWithIds.put(R.id.tab_container, 12);
        sViewsWithIds.put(R.id.search_panel, 13);
        sViewsWithIds.put(R.id.arrow_icon, 14);
        sViewsWithIds.put(R.id.title_text, 15);
        sViewsWithIds.put(R.id.empty_container, 16);
        sViewsWithIds.put(R.id.tab_layout, 17);
        sViewsWithIds.put(R.id.word_container, 18);
        sViewsWithIds.put(R.id.input_field, 19);
        sViewsWithIds.put(R.id.loading_progress, 20);
        sViewsWithIds.put(R.id.pager, 21);
    }

    /**
     * Bits: 0x1 search text, 0x2 back listener, 0x4 voice listener, 0x8 clear listener, 0x10 voice
     * visibility, 0x20 hint, 0x40 full refresh. The field starts with every bit set, and the
     * constructor narrows it to 0x40 through invalidateAll. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout searchContainer;
    public final ImageView backButton;
    private String searchText;
    private android.view.View.OnClickListener backClickListener;
    private android.view.View.OnClickListener voiceClickListener;
    private android.view.View.OnClickListener clearClickListener;
    private boolean voiceVisible;
    private String hint;
    public final RelativeLayout speakerContainer;
    public final LinearLayout toolbarLayout;
    public final RelativeLayout tabContainer;
    public final RelativeLayout wordContainer;
    public final LinearLayout contentLayout;
    private final ImageView voiceButton;
    private final android.widget.RelativeLayout voiceContainer;
    public final RelativeLayout clearContainer;
    public final ViewPager pager;
    public final ProgressBar loadingProgress;
    public final TextView titleText;
    public final ImageView arrowIcon;
    public final RelativeLayout searchPanel;
    public final RelativeLayout historyContainer;
    public final RelativeLayout emptyContainer;
    public final MSSlidingTabLayout tabLayout;
    public final TextView mboundView2;
    public final RelativeLayout dictionaryContainer;
    public final CustomEditTextInput inputField;
    public final View divider;

    /**
     * Slot numbers must agree with the count of 22 passed to mapBindings and with sViewsWithIds. A
     * view whose type differs from the cast used here fails with ClassCastException during
     * construction.
     */
    public DictionaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.searchContainer = (LinearLayout) bindings[10];
        this.backButton = (ImageView) bindings[2];
        // Clears the tag that mapBindings used to find this view, so the tag is free for other
        // use.
        this.backButton.setTag(null);
        this.speakerContainer = (RelativeLayout) bindings[7];
        this.toolbarLayout = (LinearLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        this.tabContainer = (RelativeLayout) bindings[12];
        this.wordContainer = (RelativeLayout) bindings[18];
        this.contentLayout = (LinearLayout) bindings[8];
        this.voiceButton = (ImageView) bindings[4];
        this.voiceButton.setTag(null);
        this.voiceContainer = (android.widget.RelativeLayout) bindings[5];
        this.voiceContainer.setTag(null);
        this.clearContainer = (RelativeLayout) bindings[1];
        this.clearContainer.setTag(null);
        this.pager = (ViewPager) bindings[21];
        this.loadingProgress = (ProgressBar) bindings[20];
        this.titleText = (TextView) bindings[15];
        this.arrowIcon = (ImageView) bindings[14];
        this.searchPanel = (RelativeLayout) bindings[13];
        this.historyContainer = (RelativeLayout) bindings[9];
        this.emptyContainer = (RelativeLayout) bindings[16];
        this.tabLayout = (MSSlidingTabLayout) bindings[17];
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.dictionaryContainer = (RelativeLayout) bindings[11];
        this.inputField = (CustomEditTextInput) bindings[19];
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies the defaults. With null text and hint,
        // mboundView2 and divider are hidden, and voiceVisible false hides voiceContainer.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them. Any pending single bits are covered by 0x40,
     * which every block in executeBindings tests.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true after any setter call or invalidateAll, until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id outside the six cases, so the caller can tell that the variable
     * does not belong to this layout. For id 22 the value is unboxed from Boolean, so passing null
     * throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 36: setSearchText((String) variable); return true;
            case 15: setBackClickListener((android.view.View.OnClickListener) variable); return true;
            case 16: setVoiceClickListener((android.view.View.OnClickListener) variable); return true;
            case 14: setClearClickListener((android.view.View.OnClickListener) variable); return true;
            case 22: setVoiceVisible((Boolean) variable); return true;
            case 21: setHint((String) variable); return true;
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, then
     * notify and request a rebind. That way the pass that runs sees both the value and its bit. No
     * view is touched here; the change appears only after executeBindings.
     */
    public void setSearchText(String SearchText) {
        this.searchText = SearchText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifies that searchText has been changed
        notifyPropertyChanged(BR.searchText);
        // notify change
        super.requestRebind();
    }

    public void setBackClickListener(android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifies that backClickListener has been changed
        notifyPropertyChanged(BR.backClickListener);
        // notify change
        super.requestRebind();
    }

    public void setVoiceClickListener(android.view.View.OnClickListener VoiceClickListener) {
        this.voiceClickListener = VoiceClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifies that voiceClickListener has been changed
        notifyPropertyChanged(BR.voiceClickListener);
        // notify change
        super.requestRebind();
    }

    public void setClearClickListener(android.view.View.OnClickListener ClearClickListener) {
        this.clearClickListener = ClearClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifies that clearClickListener has been changed
        notifyPropertyChanged(BR.clearClickListener);
        // notify change
        super.requestRebind();
    }

    public void setVoiceVisible(boolean VoiceVisible) {
        this.voiceVisible = VoiceVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifies that voiceVisible has been changed
        notifyPropertyChanged(BR.voiceVisible);
        // notify change
        super.requestRebind();
    }

    public void setHint(String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifies that hint has been changed
        notifyPropertyChanged(BR.hint);
        // notify change
        super.requestRebind();
    }

    /**
     * Always returns false, since the superclass was given 0 observable fields and nothing is
     * registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during this pass sets its bit in
        // the now empty mDirtyFlags, so the next pass picks up its change instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchText = this.searchText;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener voiceClickListener = this.voiceClickListener;
        android.view.View.OnClickListener clearClickListener = this.clearClickListener;
        int voiceVisibleViewVISIBLEViewGONE = 0;
        boolean voiceVisible = this.voiceVisible;
        boolean searchTextEmpty = false;
        java.lang.String hint = this.hint;
        boolean hintMboundView2AndroidStringEmptyGetHint = false;
        int searchTextEmptyViewGONEViewVISIBLE = 0;

        // 0x41 means either the search text changed or a full refresh. Example: setSearchText("")
        // makes isEmpty true, so mboundView2 later gets GONE; setSearchText("run") gives VISIBLE.
        // Null counts as empty too.
        if ((dirtyFlags & 0x41L) != 0) {
            // read searchText.empty
            searchTextEmpty = TextUtils.isEmpty(searchText);
            if((dirtyFlags & 0x41L) != 0) {
                if(searchTextEmpty) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read searchText.empty ? View.GONE : View.VISIBLE
                searchTextEmptyViewGONEViewVISIBLE = searchTextEmpty ? View.GONE : View.VISIBLE;
        }
        // True maps to VISIBLE and false to GONE, never INVISIBLE, so a hidden voice container
        // takes up no space.
        if ((dirtyFlags & 0x50L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(voiceVisible) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read voiceVisible ? View.VISIBLE : View.GONE
                voiceVisibleViewVISIBLEViewGONE = voiceVisible ? View.VISIBLE : View.GONE;
        }
        // Here the hint only decides whether the divider is visible; no view receives the hint
        // text itself. TextUtils.isEmpty treats null and empty the same.
        if ((dirtyFlags & 0x60L) != 0) {

                // read !hint.empty
                hintMboundView2AndroidStringEmptyGetHint = !TextUtils.isEmpty(hint);
            if((dirtyFlags & 0x60L) != 0) {
                if(hintMboundView2AndroidStringEmptyGetHint) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Listeners are applied even when null, which removes a listener that was attached
        // earlier.
        if ((dirtyFlags & 0x42L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.voiceButton.setOnClickListener(voiceClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.voiceContainer.setVisibility(voiceVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.clearContainer.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // mboundView2 shows the search text and is hidden when that text is null or empty. Its
            // visibility was computed above under the same 0x41 test.
            TextViewBindingAdapter.setText(this.mboundView2, searchText);
            this.mboundView2.setVisibility(searchTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Example: setHint("word") sets only 0x20. This pass then changes the divider and
            // skips the text, listener and voice blocks, because none of their masks include 0x20.
            this.divider.setVisibility((hintMboundView2AndroidStringEmptyGetHint) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Throws RuntimeException before construction for any view whose tag is not this layout's tag,
     * including a null tag.
     */
    public static DictionaryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_msmain_dictionary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DictionaryBinding(bindingComponent, view);
    }
}
