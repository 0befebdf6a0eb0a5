package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;

/**
 * Reads an SDK ad object's details for the ad reports: the fields that the class named {@code className} (the ad's
 * class or one of its superclasses) declares, as a JSON object; null when the object is not of that class.
 */
public final class JsonConverter {
    private JsonConverter() {
    }

    public static Object convert(String className, Object ad) {
        if (ad == null || className == null) {
            return null;
        }
        for (Class<?> c = ad.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().equals(className) || c.getSimpleName().equals(className)) {
                return toJson(c, ad);
            }
        }
        return null;
    }

    private static JSONObject toJson(Class<?> type, Object ad) {
        JSONObject json = new JSONObject();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(ad);
                if (value == null) {
                    continue;
                }
                boolean plain = value instanceof Number || value instanceof Boolean || value instanceof CharSequence;
                json.put(field.getName(), plain ? value : String.valueOf(value));
            } catch (Exception ignored) {
                // a field that can't be read is left out
            }
        }
        return json;
    }
}
