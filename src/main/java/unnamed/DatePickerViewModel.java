package unnamed;

import android.databinding.ObservableField;

/**
 * View model of the date picker row: the date text that DatePickerBinding shows in dateText and
 * writes back into when the text is edited.
 */
public class DatePickerViewModel {
    public final ObservableField<String> text = new ObservableField<>();
}
