/*
 * Maps a JavaTypeParameter to a MappedTypeParameter, with null meaning there is no mapping. Empty
 * is a shared mapper that maps nothing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JavaTypeParameterMapper {
    @Nullable
    MappedTypeParameter map(@NotNull JavaTypeParameter javaTypeParameter);

    // Mapper that never maps anything
    final class Empty implements JavaTypeParameterMapper {
        @NotNull
        public static final JavaTypeParameterMapper.Empty INSTANCE = new JavaTypeParameterMapper.Empty();

        @Override
        @Nullable
        public MappedTypeParameter map(@NotNull JavaTypeParameter javaTypeParameter) {
            // Null tells callers the parameter stays unmapped.
            return null;
        }
    }
}
