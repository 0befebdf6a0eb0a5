package unnamed;

import com.google.common.base.Preconditions;

public final class Checks {
    public static int checkPositionIndex(int index, int size, String desc) {
        return Preconditions.checkPositionIndex(index, size, desc);
    }
}
