package unnamed;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class GsonUtils {

    public static cvj gson;

    public static cvj getGson() {
        // Built once on first use. With no locking, two threads calling first may each build one.
        if (gson == null) {
            cvk builder = new cvk();
            // Doubles are written in plain notation instead of scientific notation.
            builder.a(Double.class, new cvw<Double>() {
                @Override
                public cvp serialize(Double src, Type typeOfSrc, cvv context) {
                    // For example, 1.0E7 is written as 10000000.
                    BigDecimal bigValue = BigDecimal.valueOf((src));
                    return new cvu(bigValue.toPlainString());
                }
            });
            builder.a();
            gson = builder.b();
        }
        return gson;
    }

    public static String toJson(Object obj) {
        return getGson().a(obj);
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        return getGson().a(json, tClass);
    }

    public static <T> List<T> fromJsonList(String json, Class<T[]> arrayType) {
        // Arrays.asList gives a fixed-size list, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(GsonUtils.getGson().a(json, arrayType));
    }

}
