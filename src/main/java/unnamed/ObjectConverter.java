/*
 * Copies field values by matching names from one object into a new instance of another class using
 * reflection. Returns null when the source is null or when setup fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class ObjectConverter {
    // Copies the values of same-named declared fields into a new instance of dstType.
    public static <T, R> R convertObject(T src, Class<R> dstType) {
        R dst = null;
        if(src != null){
            try {
                // dstType needs a public no-argument constructor. Otherwise getConstructor throws,
                // the error is printed and null is returned.
                R converted = dstType.getConstructor().newInstance();

                Field field1;
                Field field2;
                // Only fields declared directly on each class are matched, not inherited ones.
                // With source fields name and id and target fields name and age, only name is
                // copied, and age keeps its default.
                Field[] fields1 = dstType.getDeclaredFields();
                Field[] fields2 = src.getClass().getDeclaredFields();
                for(int i = 0; i < fields1.length; i++){
                    field1 = fields1[i];
                    field1.setAccessible(true);
                    for(int j = 0; j < fields2.length; j++){
                        field2 = fields2[j];
                        field2.setAccessible(true);
                        if(field1.getName().equals(field2.getName())){
                            try {
                                // The value is copied as is, so object references end up shared
                                // between the source and the copy.
                                field1.set(converted, field2.get(src));
                            } catch (IllegalArgumentException | IllegalAccessException e) {
                                // Same-named field that cannot be set on dstType: skip it.
                            }
                            break;
                        }
                    }
                }
                dst = converted;

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return dst;

    }
}
