package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * pathCommand 列表
 */
public class PathCommandList {

    public List<PathCommand> commands = new ArrayList<>();

    public void add(PathCommand command) {
        commands.add(command);
    }

    public void applyTo(Path path) {
        for (int i = commands.size() - 1; i >= 0; i--) {
            PathOps.apply(path, commands.get(i));
        }
    }
}
