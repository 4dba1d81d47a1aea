/*
 * Ties the activity_setting layout to a LanguageSettingsPresenter. Two SearchableSpinner views get
 * the presenter's language and type adapters with their selection listeners, and a click on the
 * icon image calls the presenter's close. No fields are observed, so only setViewModel and
 * invalidateAll() set dirty bits. executeBindings() takes and clears them under the lock, redoes
 * both spinners on either bit, and sets the click listener only on a full rebind.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.KeyValue;
import com.altemex.learningenglish.widget.animatedswitch.MaterialAnimatedSwitch;
import com.altemex.learningenglish.widget.searchablespinner.SearchableSpinner;

/**
 * Dirty bits: 0x1 view model replaced, 0x2 full rebind. Nothing is observed, so only setViewModel
 * or invalidateAll() sets a bit.
 */
public class SettingBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final LinearLayout contentLayout;
    public final MaterialAnimatedSwitch secondSwitch;
    public final MaterialAnimatedSwitch firstSwitch;
    public final SearchableSpinner secondSpinner;
    public final SearchableSpinner firstSpinner;
    private final RelativeLayout rootLayout;
    private final ImageView iconImage;
    private LanguageSettingsPresenter viewModel;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views found by id rather than by tag: content_layout in slot 4, card_view in 5,
        // voice_part in 6 and play_part in 7. Their tags are left alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.voice_part, 6);
        sViewsWithIds.put(R.id.play_part, 7);
    }

    public SettingBinding(final DataBindingComponent bindingComponent, final View root) {
        // 0 observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 8, SettingBinding.sIncludes, SettingBinding.sViewsWithIds);
        this.cardView = (CardView) bindings[5];
        this.contentLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag((Object) null);
        // firstSwitch comes from slot 7 (play_part) and secondSwitch from slot 6 (voice_part);
        // neither gets any binding here.
        this.firstSwitch = (MaterialAnimatedSwitch) bindings[7];
        this.secondSwitch = (MaterialAnimatedSwitch) bindings[6];
        // firstSpinner is slot 3 and receives the language adapter; secondSpinner is slot 2 and
        // receives the type adapter.
        this.firstSpinner = (SearchableSpinner) bindings[3];
        this.firstSpinner.setTag((Object) null);
        this.secondSpinner = (SearchableSpinner) bindings[2];
        this.secondSpinner.setTag((Object) null);
        this.setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 0x2, the only bit that sets the click listener; it is also in the 0x3 mask, so
            // both spinners are redone.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setViewModel(final LanguageSettingsPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: after setViewModel(p) alone, dirtyFlags is 0x1. 0x3 matches, so the
            // spinners get p's adapters and listeners, while 0x2 does not, so the icon listener is
            // not set again.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((LanguageSettingsPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is registered, so no field change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The bits are taken and cleared in one locked step, so a setViewModel call during the
            // pass is kept for the next pass.
            this.mDirtyFlags = 0L;
        }
        final LanguageSettingsPresenter viewModel = this.viewModel;
        KeyValueAdapter<KeyValue> languageAdapter = null;
        KeyValueAdapter<KeyValue> typeAdapter = null;
        AdapterView.OnItemSelectedListener typeListener = null;
        AdapterView.OnItemSelectedListener languageListener = null;
        // Without a presenter all four stay null, and the spinners are then given a null adapter
        // and a null listener.
        if ((dirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            typeAdapter = viewModel.getTypeAdapter();
            typeListener = viewModel.getTypeListener();
            languageListener = viewModel.getLanguageListener();
            languageAdapter = viewModel.getLanguageAdapter();
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // The listener reads the presenter at click time, so it is set only on a full rebind.
            this.iconImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.firstSpinner.setAdapter(languageAdapter);
            this.firstSpinner.setOnItemSelectListener(languageListener);
            this.secondSpinner.setAdapter(typeAdapter);
            this.secondSpinner.setOnItemSelectListener(typeListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // sourceId is not checked because 1 is the only id created; without a presenter the click
        // does nothing.
        final LanguageSettingsPresenter viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.close();
        }
    }

    public static SettingBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A root without this layout's tag is refused with a RuntimeException.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
    }
}
