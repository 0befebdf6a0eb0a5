/*
 * Accepts a version only when its major is 1 and its minor is at least 4, so 1.4 and 1.10 pass
 * while 1.3 and 2.0 fail.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class VersionCheckKt {
	
    public static final boolean isValid(@NotNull Version version) {
        ParameterChecks.checkNotNull(version, "version");
        return isSupportedVersion(version);
    }

    public static final boolean isSupportedVersion(@NotNull Version version) {
        ParameterChecks.checkNotNull(version, "version");
        return version.getMajor() == 1 && version.getMinor() >= 4;
    }
}
