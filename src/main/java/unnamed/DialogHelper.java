package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {
    /**
     * Builds the dialog with kb.a. Null labels and listeners are passed on as given.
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
        return new kb.a(context)
                .a(title)
                .b(description)
                .a(positiveLabel, positiveListener)
                .b(negtiveLabel, negtiveListener)
                .c();
    }

    public static Dialog createOkDialog(
            Context context,
            String title,
            String description,
            DialogInterface.OnClickListener positiveListener
    ) {
        // The positive label is the OK string. The negative label and listener are null.
        return createDialog(context, title, description, context.getString(R.string.ok), positiveListener, null, null);
    }
}
