/*
 * Hides the keyboard for an activity's focused view and maps integer menu codes to actions. Most
 * codes start an activity, code 6 opens the store listing through the main dictionary screen, and
 * code 3 shares a text message. Codes outside 0 to 7 do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.aboutus.AboutUsActivity;
import com.altemex.learningenglish.screen.bubbletranslator.BubbleTranslatorActivity;
import com.altemex.learningenglish.screen.getlangpack.GetLangPackActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.screen.message.MessageActivity;
import com.altemex.learningenglish.screen.removeads.RemoveAdsActivity;
import com.altemex.learningenglish.screen.setting.SettingActivity;

public class NavigationUtils {
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Opens the screen or runs the action that belongs to the given menu code.
    public static void navigateToScreen(Context context, int screenCode){
        // Codes map to targets as follows: 0 bubble translator, 1 language packs, 2 remove ads, 4
        // messages, 5 settings, 7 about us.
        switch (screenCode){
            case 4:
                // Each activity is started from the given context with no extra flags or data.
                context.startActivity(new Intent(context, MessageActivity.class));
                break;
            case 6:
                // Uses the dictionary activity's singleton rather than the given context.
                MSMainDictionaryActivity.getInstance().openStoreListing();
                break;
            case 1:
                context.startActivity(new Intent(context, GetLangPackActivity.class));
                break;
            case 0:
                context.startActivity(new Intent(context, BubbleTranslatorActivity.class));
                break;
            case 2:
                context.startActivity(new Intent(context, RemoveAdsActivity.class));
                break;
            case 5:
                context.startActivity(new Intent(context, SettingActivity.class));
                break;
            case 7:
                context.startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case 3:
                // Any context that is not an AppCompatActivity throws ClassCastException here.
                AppCompatActivity activity = (AppCompatActivity) context;
                // Shares the text from R.string.share_this_app_message through the system chooser,
                // not a screenshot.
                ScreenshotSharer.getInstance().shareText(activity, context.getString(R.string.share_this_app_message));
                break;
            default:
                break;
        }
    }
}
