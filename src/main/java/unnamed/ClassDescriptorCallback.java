/*
 * Declares a callback that receives a ClassDescriptor, plus a nested stateless implementation
 * whose shared INSTANCE can be passed wherever a callback that does nothing is needed.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ClassDescriptorCallback {

    void onDescriptor(@NotNull ClassDescriptor classDescriptor);

    /**
     * Implementation that only checks its argument for null.
     */
    final class AdInfo2 implements ClassDescriptorCallback {

        @NotNull
        public static final ClassDescriptorCallback.AdInfo2 INSTANCE = new ClassDescriptorCallback.AdInfo2();

        @Override
        public void onDescriptor(@NotNull ClassDescriptor classDescriptor) {
            // The call fails when classDescriptor is null; otherwise the callback has no effect.
            ParameterChecks.requireNotNull(classDescriptor, "classDescriptor");
        }
    }
}
