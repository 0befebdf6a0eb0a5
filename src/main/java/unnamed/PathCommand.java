package unnamed;

import android.graphics.Path;

/** One change to make to a path. */
public interface PathCommand {
    void applyTo(Path path);
}
