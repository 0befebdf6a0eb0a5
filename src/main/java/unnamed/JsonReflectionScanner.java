package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class JsonReflectionScanner implements ReflectionScanner {
    public static final Class<?> jsonClass = JSONObject.class;
    public static final String[] requiredKeys = {
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    public static final String[] allowedPrefixes = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
    };

    public static final String[] excludedFragments = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    @Override
        public Object scan(Object entryContext, Class entryClass) throws Exception {
            long startTime = System.currentTimeMillis();
            Object result = scanClass(entryContext, entryClass);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1722851387350L) {
                System.out.println(duration + "");
            }
            return result;
        }

    public JSONObject scanClass(Object entryContext, Class<?> entryClass) throws Exception {
        long startTime = System.currentTimeMillis();
        Class<?> currentClass = entryClass;
        JSONObject result = null;
        result = findJsonResult(currentClass.getDeclaredMethods(), entryContext);
        if (null != result) {
            String className = currentClass.getCanonicalName();
            log(StringDecoder.decode("") + className + StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1722851387350L) {
                System.out.println(duration + "");
            }
            return result;
        }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1722851387350L) {
                System.out.println(duration + "");
            }
        return null;
    }

    @Override
    public boolean isExcluded(Class clazz) {

        long startTime = System.currentTimeMillis();
        boolean excluded = !isAllowedClass(clazz);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387350L) {
            System.out.println(duration + "");
        }
        return excluded;
    }

    public final boolean isAllowedClass(Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        String className = clazz.getCanonicalName();
        if (!TextUtils.isEmpty(className)) {
            for (String fragment : excludedFragments) {
                if (className.contains(fragment)) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1722851387350L) {
                        System.out.println(duration + "");
                    }
                    return false;
                }
            }

            for (String prefix : allowedPrefixes) {
                if (className.startsWith(prefix)) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1722851387350L) {
                        System.out.println(duration + "");
                    }
                    return true;
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387350L) {
            System.out.println(duration + "");
        }
        return false;
    }

    public final void log(String message) {
        long startTime = System.currentTimeMillis();
        Logger.print(message);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387350L) {
            System.out.println(duration + "");
        }
    }

    public final boolean hasRequiredKey(JSONObject json) {
        long startTime = System.currentTimeMillis();
        boolean hasKey = false;
        if (null != json) {
            for (String key : requiredKeys) {
                Object value = json.opt(key);
                hasKey |= value != null;
                if (hasKey) {
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387350L) {
            System.out.println(duration + "");
        }
        return hasKey;
    }

    public final JSONObject findJsonResult(Method[] methods, Object entryContext) throws Exception {
        long startTime = System.currentTimeMillis();
        JSONObject result = null;

        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                if (method.getReturnType().equals(jsonClass)) {
                    Class[] params = method.getParameterTypes();
                    if (params == null || params.length == 0) {
                        method.setAccessible(true);
                        log(StringDecoder.decode("") + method.getName());
                        result = (JSONObject) method.invoke(entryContext);
                        if (hasRequiredKey(result)) {
                            long endTime = System.currentTimeMillis();
                            long duration = endTime - startTime;
                            if (duration > 1722851387350L) {
                                System.out.println(duration + "");
                            }
                            return result;
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387350L) {
            System.out.println(duration + "");
        }
        return null;
    }
}
