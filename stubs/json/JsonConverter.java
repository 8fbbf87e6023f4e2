// Stand-in for Firebase Realtime Database's CustomClassMapper: JSON values onto model classes by their fields.
package json;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class JsonConverter {

    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, Class<T> cls) {
        if (value == null) {
            return null;
        }
        if (cls == String.class && !(value instanceof Map)) {
            // Numbers and booleans become text here, where Firebase's mapper throws instead.
            return (T) String.valueOf(value);
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (cls == int.class || cls == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (cls == long.class || cls == Long.class) return (T) Long.valueOf(n.longValue());
            if (cls == double.class || cls == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (cls == float.class || cls == Float.class) return (T) Float.valueOf(n.floatValue());
        }
        if (cls == boolean.class && value instanceof Boolean) {
            return (T) value;
        }
        // Lists pass through as they are, so their elements keep their raw types; Firebase's
        // mapper converts them to the field's element type.
        if (cls.isInstance(value)) {
            return (T) value;
        }
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("cannot convert " + value.getClass().getName() + " to " + cls.getName());
        }
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            Map<?, ?> map = (Map<?, ?>) value;
            for (Class<?> c = cls; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || !map.containsKey(field.getName())) {
                        continue;
                    }
                    Object fieldValue = convert(map.get(field.getName()), field.getType());
                    if (fieldValue != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(object, fieldValue);
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot convert to " + cls.getName(), e);
        }
    }
}
