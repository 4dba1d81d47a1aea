/*
 * Confirm/cancel dialog on BaseDialogFragment using the dialog_confirm layout; each button handler
 * notifies the optional listener first and then dismisses the dialog.
 */
package unnamed;

import com.altemex.learningenglish.R;

public class ConfirmDialog extends BaseDialogFragment {
    private ConfirmListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void onCancelClicked() {
        // The listener is optional; the dialog still closes when none is set.
        if(listener != null)
            listener.onCancel();
        this.dismiss();
    }

    public void onConfirmClicked() {
        if(listener != null)
            listener.onConfirm();
        this.dismiss();
    }

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    @Override
    protected int getThemeResId() {
        // Returns 0 as the theme resource id.
        return 0;
    }
}
