/*
 * Turns a ClassId into its JVM binary class name.
 */
package unnamed;

public final class JvmNameKt {
    public static final String getJvmName(ClassId receive) {
        return toJvmName(receive);
    }

    public static final String toJvmName(ClassId receive) {
        // Nested-class dots become '$' and the package is prefixed unless it is the root, so
        // package a.b with Outer.Inner gives a.b.Outer$Inner.
        String descriptor = StringUtils.replace(receive.getRelativeClassName().asString(), '.', '$', false, 4, null);
        if (receive.getPackageFqName().isRoot()) {
            return descriptor;
        }
        return receive.getPackageFqName() + "." + descriptor;
    }
}
