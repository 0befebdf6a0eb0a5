package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Provides access to a list of Items.
 */
public interface ListProvider extends Nameable, Describable {
    /**
     * A list of Items.
     *
     * @return The list of Items.
     */
    @NotNull
    List<Item> getItems();
}
