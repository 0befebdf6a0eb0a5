/*
 * Lookup interface for classes, functions and properties by Name, with sets of the available
 * names. Empty is a shared instance that knows no names and finds nothing.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SymbolIndex {
    @NotNull
    public Set<Name> getClassNames();

    @Nullable
    public ClassDescriptor findClass(@NotNull Name className);

    @NotNull
    public Set<Name> getFunctionNames();

    @NotNull
    public Collection<FunctionDescriptor> getFunctions(@NotNull Name name);

    @NotNull
    public Set<Name> getPropertyNames();

    @Nullable
    public PropertyDescriptor findProperty(@NotNull Name name);

    public static final class Empty implements SymbolIndex {
        /**
         * A single shared instance; Empty holds no state.
         */
        @NotNull
        public static final Empty INSTANCE = new Empty();

        @NotNull
        @Override
        public Set<Name> getClassNames() {
            return SetUtils.emptySet();
        }

        @Nullable
        @Override
        public ClassDescriptor findClass(@NotNull Name name) {
            // A null name is rejected even though the answer never depends on it.
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @NotNull
        @Override
        public Set<Name> getFunctionNames() {
            return SetUtils.emptySet();
        }

        @NotNull
        @Override
        public List<FunctionDescriptor> getFunctions(@NotNull Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Returns a List, which narrows the Collection the interface declares.
            return CollectionUtils2.emptyList();
        }

        @NotNull
        @Override
        public Set<Name> getPropertyNames() {
            return SetUtils.emptySet();
        }

        @Nullable
        @Override
        public PropertyDescriptor findProperty(@NotNull Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }
    }

}
