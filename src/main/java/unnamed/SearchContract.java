package unnamed;

import com.altemex.learningenglish.data.model.KeyValue;

/**
 * View and presenter interfaces of the key-value search screen; the view receives the picked pair.
 */
public interface SearchContract {
    interface SearchView2 {
        void onItemClick(KeyValue value);
    }

    interface SearchPresenter extends ScreenVisibility {

    }
}
