/*
 * Builds AlertDialogs that are already showing when returned, with an OK-only shortcut that takes
 * its label from string resources.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.altemex.learningenglish.R;

public class DialogHelper {
    /**
     * Builds and shows the dialog with AlertDialog.Builder. Null labels and listeners are passed on as given.
     */
    public static Dialog createDialog(
            Context context,
            String title,
            String description,
            String positiveLabel,
            DialogInterface.OnClickListener positiveListener,
            String negtiveLabel,
            DialogInterface.OnClickListener negtiveListener
    ) {
        // The context must be able to host a window, such as an Activity, because show() adds the
        // dialog right away.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(positiveLabel, positiveListener)
                .setNegativeButton(negtiveLabel, negtiveListener)
                .show();
    }

    public static Dialog createOkDialog(
            Context context,
            String title,
            String description,
            DialogInterface.OnClickListener positiveListener
    ) {
        // With a null negative label the builder adds no second button, and a null
        // positiveListener leaves OK only dismissing the dialog.
        return createDialog(context, title, description, context.getString(R.string.ok), positiveListener, null, null);
    }
}
