package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PairPredicate {
	boolean test(@NotNull ComparedItem first, @NotNull ComparedItem second);
}
