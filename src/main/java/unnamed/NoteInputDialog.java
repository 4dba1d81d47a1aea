/*
 * Dialog for entering a dictionary note. initData builds a NoteInputPresenter from the initial
 * text and the save listener and binds it to the note layout. Both contract callbacks only
 * dismiss; on confirm the presenter has already passed the text to the listener.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.R;


public class NoteInputDialog extends BaseDialog<DialogAddDictionaryNoteBinding, NoteInputPresenter> implements DictionaryDetailContract.View {

    private String text;
    private OnNoteSavedListener listener;

    public NoteInputDialog(Context context, String text, OnNoteSavedListener listener){
        super(context, R.style.DialogTheme);
        this.text = text;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_dictionary_note;
    }

    @Override
    protected void initData() {
        presenter = new NoteInputPresenter(getContext(), this, text);
        presenter.setListener(listener);
        binding.setViewModel(presenter);
    }

    @Override
    public void setupDialog() {
        dismiss();
    }

    @Override
    public void closeView() {
        dismiss();
    }

    public interface OnNoteSavedListener {
        void onNoteSaved(String text);
    }
}
