/*
 * Resolves a manifest from the ad config bundle, either by number when the type is 5 or by note
 * label otherwise. It then picks a batch whose tags contain the requested suffix, or the fallback
 * tag, and whose level–rank range holds the value, and wraps that batch in a Node. The node's
 * start offsets the batch's items, so findNearestItem can locate the item whose depth–width span
 * holds a value. A manifest found with no batches is removed from the lazily created shared
 * AdTaskRunner each time it is looked up.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class CacheHelper {

    // Fallback tag tried when no batch carries the requested one
    public static final String DEFAULT_TAG = StringDecoder.decode("");
    /**
     * Set through getInstance, which creates it on first use and returns the same instance
     * afterwards.
     */
    public static AdTaskRunner manager;

    /**
     * Only a non-null manifest whose batch list is null or empty is removed, keyed by its note and
     * label; a manifest with batches is left in place.
     */
    public static void invalidateGroup(Dispatch.Manifest manifest) {
        long startTime = System.currentTimeMillis();
        if (manifest != null && (manifest.getBatches() == null || manifest.getBatches().size() == 0)) {
            String noneLabel = StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + manifest.getNote() + StringDecoder.decode("");
            getInstance().removeEntry(manifest.getNote(), manifest.getLabel());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Builds a node tied to a batch; a suffix equal to one decoded constant is replaced by another
     * decoded constant, and any other suffix is kept as given. The parent may be null, as
     * getOrCreateNode passes it.
     */
    public static Node createNode(String key, String suffix, Dispatch.Batch parent, double start) {
        long startTime = System.currentTimeMillis();
        Node node = new Node();
        node.key = key;
        node.suffix = StringDecoder.decode("").equals(suffix) ? StringDecoder.decode("") : suffix;
        node.parent = parent;
        node.start = start;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
        return node;
    }

    /**
     * False for a null manifest or a null or empty batch list, so callers can pass findGroup's
     * null result straight in.
     */
    public static boolean hasItems(Dispatch.Manifest manifest) {
        long startTime = System.currentTimeMillis();
        boolean result;
        if (manifest != null && manifest.getBatches() != null && manifest.getBatches().size() > 0) {
            result = true;
        } else {
            result = false;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Accepts 1 through 6 and 8 unchanged and maps every other value to -1, so 8 gives 8 while 7
     * and 0 give -1.
     */
    public static int validateType(int type) {
        long startTime = System.currentTimeMillis();
        boolean valid = (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 8);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
        return valid ? type : -1;
    }

    /**
     * Returns the first item in the parent's list whose span [start + depth, start + width) holds
     * the value, with the bounds ordered by inRange. It returns null when the node, parent or item
     * list is missing, or the value is negative. Example: start 10, depth 2, width 5 gives [12,
     * 15), so 13 matches and 15 does not.
     */
    @Nullable
    public static Dispatch.Dimensions findNearestItem(double value, Node node) {
        long startTime = System.currentTimeMillis();
        Dispatch.Dimensions match = null;
        if (node != null && node.parent != null && node.parent.getItems() != null && value >= 0.0) {
            double offset = node.start;
            for (Dispatch.Dimensions item : node.parent.getItems()) {
                if (inRange(value, offset + item.getDepth(), offset + item.getWidth())) {
                    match = item;
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
        return match;
    }

    /**
     * For type 5 the level, after validateType, is compared with each manifest's number, so an
     * invalid level becomes -1 and matches only a manifest numbered -1. Other types need a
     * non-empty label that equals a manifest's note. The first match wins, and null means nothing
     * matched.
     */
    @Nullable
    public static Dispatch.Manifest findGroup(int type, Dispatch config, @Nullable String label, int level) {
        long startTime = System.currentTimeMillis();
        Dispatch.Manifest match = null;
        int validatedType = validateType(level);
        if (type == 5) {
            if (config != null && config.getManifests() != null && config.getManifests().size() > 0) {
                String prefix = StringDecoder.decode("");
                String suffix = StringDecoder.decode("");
                for (Dispatch.Manifest candidate : config.getManifests()) {
                    if (validatedType == candidate.getNumber()) {
                        match = candidate;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(label) && config != null && config.getManifests() != null) {
            for (Dispatch.Manifest candidate : config.getManifests()) {
                if (label.equals(candidate.getNote())) {
                    match = candidate;
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
        return match;
    }

    /**
     * Never returns null: when loadNode finds nothing, the fallback node has no parent batch, so
     * describe() must not be called on it.
     */
    @NonNull
    public static Node getOrCreateNode(int type, @Nullable String label, int level, double value, String suffix) {
        long startTime = System.currentTimeMillis();
        Node node = loadNode(type, label, level, value, suffix);
        if (node == null) {
            node = createNode(label, suffix, null, value);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
        return node;
    }

    /**
     * Half-open test that swaps reversed bounds: inRange(5, 10, 0) checks [0, 10) and is true,
     * while a value equal to the larger bound is false.
     */
    public static boolean inRange(double value, double min, double max) {
        long startTime = System.currentTimeMillis();
        double start = Math.min(min, max);
        double end = Math.max(min, max);
        boolean inRange = value >= start && value < end;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
        return inRange;
    }

    /**
     * Performs the same lookup and removal of an empty manifest as loadNode, but reports only
     * whether the found manifest has batches; it returns false when none is found.
     */
    public static boolean refresh(int type, String label, int level) {
        long startTime = System.currentTimeMillis();
        Dispatch.Manifest group = findGroup(type, AdPositionCache.loadAdConfigBundle(), label, level);
        if (group != null) {
            invalidateGroup(group);
        }
        boolean result = hasItems(group);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Reloads the config bundle on every call and scans batches in list order. In the first pass,
     * the tag is the requested suffix, or DEFAULT_TAG when the suffix equals the decoded constant,
     * and the first tagged batch whose level–rank range holds the value wins. The node keeps the
     * caller's suffix, not the tag that matched.
     */
    public static Node loadNode(int type, @Nullable String label, int level, double value, String suffix) {
        long startTime = System.currentTimeMillis();
        Node node = null;
        Dispatch.Manifest group = findGroup(type, AdPositionCache.loadAdConfigBundle(), label, level);
        if (group != null) {
            invalidateGroup(group);
        }
        String suffixToUse = StringDecoder.decode("").equals(suffix) ? DEFAULT_TAG : suffix;
        boolean matched = false;
        if (hasItems(group)) {
            for (Dispatch.Batch batch : group.getBatches()) {
                if (batch.getTags() != null && batch.getTags().size() > 0 && batch.getTags().contains(suffixToUse)) {
                    matched = true;
                    // matched is set before the range test, so a batch carrying the tag but with
                    // the value outside its range still prevents the fallback pass, and null is
                    // returned.
                    if (inRange(value, batch.getLevel(), batch.getRank())) {
                        node = createNode(group.getNote(), suffix, batch, value);
                        break;
                    }
                }
            }
            // No batch carried the requested tag: retry with the default tag
            if (!matched) {
                for (Dispatch.Batch batch : group.getBatches()) {
                    if (batch.getTags() != null && batch.getTags().size() > 0 && batch.getTags().contains(DEFAULT_TAG)) {
                        if (inRange(value, batch.getLevel(), batch.getRank())) {
                            node = createNode(group.getNote(), suffix, batch, value);
                            break;
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
        return node;
    }

    /** The current ad session's id (the in-house loaders' key), as the statistics report it. */
    public static String getSessionInfo() {
        return ReportJsonBuilder.getSessionInfo();
    }

    /**
     * Synchronized, so concurrent first calls create only one runner.
     */
    public static synchronized AdTaskRunner getInstance() {
        long startTime = System.currentTimeMillis();
        if (manager == null) {
            manager = AdTaskRunner.newInstance();
        }
        AdTaskRunner result = manager;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1722851387307L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Lookup result: loadNode and createNode fill key, suffix, parent and start, while create
     * fills width, end, label, unit and suffix and leaves parent null.
     */
    public static final class Node {
        public String key;
        public String unit;
        public double start;
        public double width;
        public String label;
        public double end;
        public String suffix;
        public Dispatch.Batch parent;

        /**
         * Copies name into label, unit and suffix, and uses width as start as well. Example:
         * create("k", 3.0, 9.0, "n") gives start 3.0 and width 3.0. The parent stays null, so
         * describe() cannot be used on the result.
         */
        public static Node create(String key, double width, double end, String name) {
            long startTime = System.currentTimeMillis();
            Node node = new Node();
            node.key = key;
            node.width = width;
            node.end = end;
            node.label = name;
            node.unit = name;
            node.suffix = name;
            node.start = width;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1722851387306L) {
                System.out.println(duration + "");
            }
            return node;
        }

        /**
         * Joins start, the parent's level and rank, and the parent itself between decoded
         * separators; it needs a non-null parent.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            String info = StringDecoder.decode("") + this.start + StringDecoder.decode("") + this.parent.getLevel() + StringDecoder.decode("") + this.parent.getRank() + StringDecoder.decode("") + this.parent;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1722851387306L) {
                System.out.println(duration + "");
            }
            return info;
        }
    }

    /** A failed read of the strategy store goes to the log under the store's tag. */
    public static void reportError(CacheErrorInfo info) {
        Log.w(AdConfigStore.mmkvName, info.source + ": " + info.message);
    }
}
