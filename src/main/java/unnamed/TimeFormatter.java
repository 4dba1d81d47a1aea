package unnamed;

import java.util.Locale;

/**
 * Formats a count of seconds as the stopwatch shows it, "HH:MM:SS" (for example 75 gives "00:01:15").
 */
public class TimeFormatter {

    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
