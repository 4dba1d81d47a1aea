/*
 * Resets an EditText's font to the default typeface and hides the soft keyboard for it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtils {
    public static void resetTypeface(EditText editText){
        editText.setTypeface(Typeface.DEFAULT);
    }

    public static void hideKeyboard(EditText editText, Context context) {
        // If either argument is null, the call does nothing.
        if(editText != null && context != null){
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
