/*
 * Parses date strings and formats millisecond timestamps or Date objects with SimpleDateFormat
 * patterns, creating a new formatter on every call. Parse failures end in null rather than an
 * exception. The locale-taking overloads differ in whether a null locale falls back to the
 * default.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    /**
     * Returns null for a null or empty string or pattern, and when parsing fails. The locale is
     * passed on as given, with no default substituted.
     */
    public static Date parseDate(String dateString, String dateFormat, Locale locale) {
        if(TextUtils.isEmpty(dateString) || TextUtils.isEmpty(dateFormat)){
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, locale);
        Date date = null;
        try{
            date = simpleDateFormat.parse(dateString);
        }catch (ParseException e){

        }
        return date;
    }

    public static String formatDate(long timeInMilliseconds, String dateFormat, Locale locale) {
        // The timestamp is counted in milliseconds since the epoch and printed in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, locale != null ? locale : Locale.getDefault());
        Date date = new Date(timeInMilliseconds);
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    public static Date parseDate(String dateString, String dateFormat) {
        Date date = null;
        // Only a null dateString is checked. An empty one reaches the parser, whose ParseException
        // is printed before null is returned.
        if (dateString != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
            try{
                date = sdf.parse(dateString);
            }catch (ParseException e){
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String formatDate(long timeInMilliseconds, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date date = new Date(timeInMilliseconds);
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    public static String formatDate(Date date, String dateFormat, Locale locale) {
        if(date == null){
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, locale != null ? locale : Locale.getDefault());
        String formattedDate = sdf.format(date);
        return formattedDate;
    }
}
