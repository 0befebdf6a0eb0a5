/*
 * Wraps an AdSource as an Activatable that always reports itself as inactive and, in debug builds,
 * prints the source's description labeled "New".
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AdSourceWrapper implements Activatable {

    @NotNull
    public final AdSource source;

    public AdSourceWrapper(@NotNull AdSource source) {
        this.source = source;
    }

    @NotNull
    @Override
    public String toString() {
        // Outside debug builds the default Object representation is returned, not the source
        // description.
        return EnvironmentChecker.isDebug() ? getSource().describe("New") : super.toString();
    }

    @NotNull
    @Override
    public AdSource getSource() {
        return source;
    }

    /**
     * 始终视为未激活
     */
    @Override
    public boolean isActive() {
        return false;
    }

}
