/*
 * Collects path commands in the order they are added and replays them, in that order, onto an
 * Android Path through PathOps.
 */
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
        for (int i = 0; i < commands.size(); i++) {
            PathOps.apply(path, commands.get(i));
        }
    }
}
