package unnamed;

/**
 * View is implemented by NoteInputDialog, which dismisses itself from both callbacks.
 */
public interface DictionaryDetailContract {

    interface View {
        /**
         * Called when the input is cancelled.
         */
        void setupDialog();

        /**
         * Called when the input is confirmed.
         */
        void closeView();
    }

    interface Presenter extends ScreenVisibility {
    }
}
