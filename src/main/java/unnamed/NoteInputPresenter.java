/*
 * Holds the note text the dialog layout binds to and ends the dialog through the view contract,
 * calling the save listener only on confirm.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;

public class NoteInputPresenter implements DictionaryDetailContract.Presenter {
    public ObservableField<String> noteText;

    private Context context;
    private DictionaryDetailContract.View view;
    private NoteInputDialog.OnNoteSavedListener listener;

    public NoteInputPresenter(Context context, DictionaryDetailContract.View view, String text) {

        this.noteText = new ObservableField<>(text);
        this.context = context;
        this.view = view;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    /**
     * Dismisses without calling the listener.
     */
    public void cancel(){
        view.setupDialog();
    }

    /**
     * The listener gets the text as it stands, possibly null or untrimmed, before the dialog
     * closes; with no listener set, the dialog just closes.
     */
    public void confirm(){
        if (listener != null){
            listener.onNoteSaved(noteText.get());
        }
        view.closeView();
    }

    public void setListener(NoteInputDialog.OnNoteSavedListener listener) {
        this.listener = listener;
    }
}
