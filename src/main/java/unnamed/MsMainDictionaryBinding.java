package unnamed;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Dirty bits follow 1 << local id: 0x1 dictionary include, 0x2 title, 0x4 voice-part flag, 0x8
 * search include, 0x10 body. After those come 0x20 for view model replaced and 0x40 for full
 * rebind.
 */
public class MsMainDictionaryBinding extends af implements BoundClickListener.ClickCallback {
    private static final af.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DictionaryBinding dictionaryInclude;
    public final SearchBinding searchInclude;
    private final LeftPaneBinding leftPaneInclude;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final RelativeLayout contentLayout;
    private BubblePresenter viewModel;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener thirdClickListener;
    private long mDirtyFlags;

    static {
        sIncludes = new af.b(6);
        // Include slots 3, 4 and 5 must match the casts in the constructor, whatever order the
        // entries are added in.
        sIncludes.a(2, new String[]{"layout_left_pane"}, new int[]{5}, new int[]{R.layout.layout_left_pane});
        sIncludes.a(0, new String[]{"layout_msmain_dictionary"}, new int[]{3}, new int[]{R.layout.layout_msmain_dictionary});
        sIncludes.a(1, new String[]{"layout_msmain_search"}, new int[]{4}, new int[]{R.layout.layout_msmain_search});
        sViewsWithIds = null;
    }

    public MsMainDictionaryBinding(final t bindingComponent, final View root) {
        // 5 matches the local ids 0 to 4 handled in a(int, Object, int).
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1L;
        final Object[] bindings = a(bindingComponent, root, 6, MsMainDictionaryBinding.sIncludes, MsMainDictionaryBinding.sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag((Object) null);
        this.dictionaryInclude = (DictionaryBinding) bindings[3];
        this.b(this.dictionaryInclude);
        this.searchInclude = (SearchBinding) bindings[4];
        this.b(this.searchInclude);
        this.leftPaneInclude = (LeftPaneBinding) bindings[5];
        this.b(this.leftPaneInclude);
        this.navigationView = (NavigationView) bindings[2];
        this.navigationView.setTag((Object) null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        this.a(root);
        // In onClick the id picks the action, not the field name: 3 opens settings, 1 the main
        // screen, 2 search.
        this.firstClickListener = new BoundClickListener(this, 3);
        this.secondClickListener = new BoundClickListener(this, 1);
        this.thirdClickListener = new BoundClickListener(this, 2);
        this.k();
    }

    // Marks this binding and the included ones dirty and schedules a rebind.
    public void k() {
        synchronized (this) {
            // 64 = 0x40 is in every mask d() tests, so the first pass sets every include input and
            // listener.
            this.mDirtyFlags = 64L;
        }
        this.dictionaryInclude.k();
        this.searchInclude.k();
        this.leftPaneInclude.k();
        this.g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.dictionaryInclude.e()) {
            return true;
        }
        if (this.searchInclude.e()) {
            return true;
        }
        if (this.leftPaneInclude.e()) {
            return true;
        }
        return false;
    }

    public void setViewModel(final BubblePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every value mask (0x62, 0x64, 0x70, 0x60), so a new view model refreshes
            // the title, flag, body and position listener together.
            this.mDirtyFlags |= 0x20L;
        }
        a(18);
        super.g();
    }

    @Override
    protected boolean a(final int localFieldId, final Object object, final int fieldId) {
        boolean variable = false;
        switch (localFieldId) {
            case 0: {
                variable = this.onChangeDictionaryInclude((DictionaryBinding) object, fieldId);
                break;
            }
            case 1: {
                variable = this.onChangeDataTitle((z<String>) object, fieldId);
                break;
            }
            case 2: {
                variable = this.onChangeDataFlag((y) object, fieldId);
                break;
            }
            case 3: {
                variable = this.onChangeSearchInclude((SearchBinding) object, fieldId);
                break;
            }
            case 4: {
                variable = this.onChangeDataBody((z<String>) object, fieldId);
                break;
            }
        }
        return variable;
    }

    private boolean onChangeDictionaryInclude(final DictionaryBinding DictionaryBinding, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    private boolean onChangeDataTitle(final z<String> data, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    private boolean onChangeDataFlag(final y data, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    private boolean onChangeSearchInclude(final SearchBinding SearchBinding, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    private boolean onChangeDataBody(final z<String> data, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    @Override
    protected void d() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BubblePresenter viewModel = this.viewModel;
        y dataFlag = null;
        z<String> dataBody = null;
        boolean dictionaryIncludeShowVoicePart = false;
        BubblePositionListener positionListener = null;
        boolean dataFlag2 = false;
        String body = null;
        z<String> dataTitle = null;
        String title = null;
        // 0x76 = 0x40 | 0x20 | 0x10 | 0x4 | 0x2. A change only in an include, 0x1 or 0x8, skips
        // every view model read.
        if ((dirtyFlags & 0x76L) != 0x0L) {
            if ((dirtyFlags & 0x62L) != 0x0L) {
                if (viewModel != null) {
                    dataTitle = viewModel.title;
                }
                this.a(1, dataTitle);
                if (dataTitle != null) {
                    title = dataTitle.b();
                }
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                if (viewModel != null) {
                    dataFlag = viewModel.showVoicePart;
                }
                this.a(2, dataFlag);
                if (dataFlag != null) {
                    dataFlag2 = dataFlag.b();
                }
                // A missing view model or flag leaves this false, and false is still passed to the
                // include.
                dictionaryIncludeShowVoicePart = dataFlag2;
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                if (viewModel != null) {
                    dataBody = viewModel.body;
                }
                this.a(4, dataBody);
                if (dataBody != null) {
                    body = dataBody.b();
                }
            }
            // The position listener has no observed field, so only a full rebind or a new view
            // model re-reads it.
            if ((dirtyFlags & 0x60L) != 0x0L && viewModel != null) {
                positionListener = viewModel.getPositionListener();
            }
        }
        if ((dirtyFlags & 0x40L) != 0x0L) {
            // Listeners are set once, on the full-rebind pass, and act on whatever view model is
            // current when clicked.
            this.dictionaryInclude.setMainClickListener(this.secondClickListener);
            this.dictionaryInclude.setSearchClickListener(this.thirdClickListener);
            this.dictionaryInclude.setSettingsClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            this.dictionaryInclude.setBody(body);
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
            this.dictionaryInclude.setShowVoicePart(dictionaryIncludeShowVoicePart);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            this.dictionaryInclude.setTitle(title);
        }
        if ((dirtyFlags & 0x60L) != 0x0L) {
            // Without a view model the left pane receives null.
            this.leftPaneInclude.setViewModel(positionListener);
        }
        this.a(this.dictionaryInclude);
        this.a(this.searchInclude);
        this.a(this.leftPaneInclude);
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                final BubblePresenter viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.openMainScreen();
                    break;
                }
                break;
            }
            case 2: {
                final BubblePresenter viewModel2 = this.viewModel;
                final boolean viewModelNotNull2 = viewModel2 != null;
                if (viewModelNotNull2) {
                    viewModel2.openSearchScreen();
                    break;
                }
                break;
            }
            case 3: {
                final BubblePresenter viewModel3 = this.viewModel;
                final boolean viewModelNotNull3 = viewModel3 != null;
                if (viewModelNotNull3) {
                    viewModel3.openSettingsScreen();
                    break;
                }
                break;
            }
        }
    }

    public static MsMainDictionaryBinding bind(final View view, final t bindingComponent) {
        if (!"layout/activity_msmain_dictionary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MsMainDictionaryBinding(bindingComponent, view);
    }
}
