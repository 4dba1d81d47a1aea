/*
 * Full-screen message dialog that is configured with chained setters before it is shown and binds
 * itself as the view model. Getters feed the layout: icon, title, message, hint, button labels,
 * has-text checks for the positive and negative labels, and a gravity chosen by the centered flag.
 * Button clicks go to the optional callback, which receives the dialog. With autoDismiss set,
 * onCreate schedules a dismissal after three seconds and then notifies the callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.altemex.learningenglish.R;

public class MessageDialog extends Dialog {
    DialogFullscreenBinding binding;
    private MessageDialogCallback callback;
    private int iconRes = 0;
    /**
     * Defaults are empty strings, so hasPositiveText and hasNegativeText stay false until a label
     * is set.
     */
    private String title = "", message = "", hint = "", negativeText = "", positiveText = "", neutralText = "";
    private boolean centered = true;
    private boolean autoDismiss = false;

    public MessageDialog(Context context) {
        super(context, R.style.AlertDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; setContentView then attaches the root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_fullscreen, null, true);
        setContentView(binding.getRoot());
        binding.setViewModel(this);

        // Read only in onCreate, so setAutoDismiss must be called before the dialog is first
        // shown.
        if (autoDismiss) {
            // Delay is 3 * 1000 = 3000 ms; the dialog is dismissed before onAutoDismiss runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    if (callback != null)
                        callback.onAutoDismiss();
                }
            }, 3 * 1000);
        }
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNeutralText() {
        return neutralText;
    }

    public void close() {
        this.dismiss();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so setPositiveText(null) also counts as having
     * no label.
     */
    public boolean hasPositiveText() {
        return !TextUtils.isEmpty(positiveText);
    }

    public boolean hasNegativeText() {
        return !TextUtils.isEmpty(negativeText);
    }

    public int getGravity() {
        // Gravity.START follows the layout direction instead of always meaning left.
        return centered ? Gravity.CENTER : Gravity.START;
    }

    /**
     * Clicks do not dismiss by themselves; the callback receives the dialog so it can do so.
     */
    public void onPositiveClicked() {
        if (callback != null)
            callback.onPositiveClick(this);
    }

    public void onNegativeClicked() {
        if (callback != null)
            callback.onNegativeClick(this);
    }

    public String getHint() {
        return hint;
    }

    /**
     * Setters return this so a dialog can be set up in one chain, e.g. new
     * MessageDialog(ctx).setTitle(t).setPositiveText(p).setCallback(cb).show().
     */
    public MessageDialog setCallback(MessageDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public MessageDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * A String argument picks this overload over Dialog's setTitle(CharSequence), so the text is
     * stored for the binding and not set as the window title.
     */
    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public MessageDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public MessageDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MessageDialog setNeutralText(String neutralText) {
        this.neutralText = neutralText;
        return this;
    }

    public MessageDialog setCentered(boolean centered) {
        this.centered = centered;
        return this;
    }

    public MessageDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public interface MessageDialogCallback {
        void onAutoDismiss();

        void onPositiveClick(Dialog dialog);

        void onNegativeClick(Dialog dialog);
    }
}
