package android.databinding;

/**
 * Ids of the bindable properties, as the binding classes pass them to notifyPropertyChanged.
 * Each id is named after the setter that notifies it.
 */
public class BR {
    public static final int _all = 0;
    public static final int backgroundColor = 1;
    public static final int searchInput = 2;
    public static final int pickerViewModel = 6;
    public static final int endVisible = 8;
    public static final int keyValue = 9;
    public static final int primaryClickListener = 11;
    public static final int clearClickListener = 14;
    public static final int backClickListener = 15;
    public static final int voiceClickListener = 16;
    public static final int paneViewModel = 17;
    public static final int viewModel = 18;
    public static final int hint = 21;
    public static final int voiceVisible = 22;
    public static final int title = 24;
    public static final int toolbarTitle = 33;
    public static final int searchText = 36;
}
