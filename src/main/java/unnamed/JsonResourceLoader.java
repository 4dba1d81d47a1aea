/*
 * Reads a raw resource as UTF-8 text and parses it with Gson into the given class, returning
 * Optional.absent when anything fails.
 */
package unnamed;

import android.content.res.Resources;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;

public class JsonResourceLoader {
    public static <T> Optional<T> loadJsonResource(Resources resources, int rawRes, Class<T> jsonClass) {
        InputStream is = resources.openRawResource(rawRes);
        Writer writer = new StringWriter();

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = reader.readLine();
            while (line != null) {
                // readLine drops line breaks, so lines are joined directly. JSON tolerates this
                // because raw newlines can only appear as whitespace between tokens.
                writer.write(line);
                line = reader.readLine();
            }
            String json = writer.toString();
            return Optional.of(parseJson(jsonClass, json));
        } catch (Exception e) {
            ErrorReporter.report(e);
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Optional.absent();
    }

    private static <T> T parseJson(Class<T> jsonClass, String jsonString) {
        // This is a plain Gson, not the one from GsonUtils, so fields need no @Expose here.
        Gson jsonParser = new GsonBuilder().create();
        return jsonParser.fromJson(jsonString, jsonClass);
    }
}
