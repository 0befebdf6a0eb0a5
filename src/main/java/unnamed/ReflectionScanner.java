package unnamed;

/** Looks through an object's class for a value, skipping classes it excludes. */
public interface ReflectionScanner {
    Object scan(Object target, Class targetClass) throws Exception;

    boolean isExcluded(Class clazz);
}
