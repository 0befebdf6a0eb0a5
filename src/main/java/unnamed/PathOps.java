package unnamed;

import android.graphics.Path;

public final class PathOps {
    public static void apply(Path path, PathCommand command) {
        command.applyTo(path);
    }
}
