package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The position types and positions that have asked the server for their ad config in this run: a config request
 * says whether it is the first of its type and of its position.
 */
public final class AdPositionTypeTracker {
    private static final Set<Integer> shownTypes = new HashSet<>();
    private static final Set<String> trackedPositions = new HashSet<>();

    private AdPositionTypeTracker() {
    }

    public static synchronized boolean isTypeShown(int type) {
        return shownTypes.contains(type);
    }

    public static synchronized void markTypeShown(int type) {
        shownTypes.add(type);
    }

    public static synchronized boolean isPositionTracked(String position) {
        return trackedPositions.contains(position);
    }

    public static synchronized void trackPosition(String position) {
        trackedPositions.add(position);
    }

    /** A position type whose config came from the server: no longer the first of its type. */
    public static synchronized void recordType(int type) {
        shownTypes.add(type);
    }
}
