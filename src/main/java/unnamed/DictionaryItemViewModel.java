/*
 * Implements ItemPresenter with empty visibility callbacks and exposes a dictionary field and a
 * detail getter; the constructor assigns neither field.
 */
package unnamed;

import android.databinding.ObservableField;

import com.altemex.learningenglish.data.model.Dictionary;

public class DictionaryItemViewModel implements ItemPresenter {
    public ObservableField<Dictionary> dictionary;
    private DictionaryDetailAdapter detail;

    public DictionaryItemViewModel(){
    }

    public DictionaryDetailAdapter getDetail() {
        return detail;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}
