package unnamed;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Turns text into its unsigned form: the same letters without diacritics ("cafè" gives "cafe",
 * "đường" gives "duong"), as the dictionary files' word_unsigned column holds words.
 */
public class WordUnsignedUtils {

    private static final Pattern MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    public static String toUnsigned(String text) {
        if (text == null) {
            return null;
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return MARKS.matcher(decomposed).replaceAll("").replace('đ', 'd').replace('Đ', 'D');
    }
}
