/*
 * Holds one lazily built Gson shared by the JSON helpers below, configured to print doubles in
 * plain notation and to handle only @Expose fields. Every helper goes through getGson, so this
 * configuration applies to all of them.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.LazilyParsedNumber;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class GsonUtils {

    /**
     * Public and not final: a Gson assigned here before the first getGson call is returned instead
     * of the configured one.
     */
    public static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            // Doubles are written in plain notation instead of scientific notation.
            builder.registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                @Override
                public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                    BigDecimal bigValue = BigDecimal.valueOf((src));
                    // For example 1.0E7 becomes 10000000 and 1.0E-5 becomes 0.000010, each written
                    // as a number, not a string.
                    return new JsonPrimitive(new LazilyParsedNumber(bigValue.toPlainString()));
                }
            });
            // Only fields marked @Expose are written and read.
            builder.excludeFieldsWithoutExposeAnnotation();
            gson = builder.create();
        }
        return gson;
    }

    public static String toJson(Object obj) {
        return getGson().toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        return getGson().fromJson(json, tClass);
    }

    public static <T> List<T> fromJsonList(String json, Class<T[]> arrayType) {
        // The returned list wraps the parsed array and is fixed-size, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(GsonUtils.getGson().fromJson(json, arrayType));
    }

}
