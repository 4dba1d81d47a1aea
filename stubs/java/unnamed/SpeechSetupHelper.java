// Stand-in for gotev speech's SpeechUtil (not served), under the name the code gives it: sends the
// user to the system's voice input settings.
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public class SpeechSetupHelper {

    public static void openSetup(Activity activity) {
        try {
            activity.startActivity(new Intent("android.settings.VOICE_INPUT_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
