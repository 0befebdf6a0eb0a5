/*
 * Holds parallel per-sample arrays for one track: offsets, sizes, timestamps and flags, plus the
 * maximum size and duration. The constructor checks that all four arrays have equal length and
 * tags the last sample. The two search methods locate a start index by binary search over
 * timestamps. They then scan backward or forward to the nearest sample whose flag has bit 1 set.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Assertions;

/**
 * 特定track的示例信息表。
 */
public final class TrackSampleTable {

    public final  Track track;

    /**
     * 样本数量
     */
    public final  int sampleCount;

    /**
     * 偏移数组[sampleCount]
     */
    public final  long[] offsets;

    /**
     * 大小数组[sampleCount]
     */
    public final int[] sizes;

    /**
     * 最大样本大小
     */
    public final int maximumSize;

    /**
     * 时间戳数组[sampleCount]
     */
    public final long[] timestamps;

    /**
     * 标志数组[sampleCount]
     */
    public final  int[] flags;

    /**
     * 时长
     */
    public final  long durationUs;

    /**
     * 构造函数
     */
    public TrackSampleTable(Track track, long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
        // If any array length differs from timestamps.length, Assertions.checkArgument throws
        // IllegalArgumentException before any field is set.
        Assertions.checkArgument(sizes.length == timestamps.length);
        Assertions.checkArgument(offsets.length == timestamps.length);
        Assertions.checkArgument(flags.length == timestamps.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        // offsets.length is used for sampleCount, and the checks above guarantee it equals the
        // other array lengths.
        this.sampleCount = offsets.length;

        // The flag is written into the caller's own flags array. An empty table is left untouched.
        if (flags.length > 0) {
            // 标记最后一个样本
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    /**
     * 返回所提供时间之前或时间的上一个同步样本的索引。
     *
     * @param timeUs 指定时间戳。
     * @return 之指定时间同步样本的索引，或-1，如果示例中没有这样的示例。
     */
    public int findPreviousSyncSample(long timeUs) {
        int startIndex =
                SearchUtil.binarySearchFloor(
                        timestamps, timeUs, true, false);
        // The scan walks backward from the floor index. If startIndex is -1, the loop never runs
        // and the method returns -1. For example, with flags {1,0,0,1} and startIndex 2, it checks
        // indices 2, 1 and 0 and returns 0.
        for (int i = startIndex; i >= 0; i--) {
            // 同步样本标志
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 返回所提供时间之后的下一个同步样本的索引。
     *
     * @param timeUs 指定时间戳。
     * @return 之指定示例后同步样本的索引，或-1，如果示例中没有这样的示例。
     */
    public int findNextSyncSample(long timeUs) {
        int startIndex =
                SearchUtil.binarySearchCeil(
                        timestamps, timeUs, true, false);
        // The scan walks forward from the ceiling index. If startIndex equals the length, or no
        // later flag has bit 1, the method returns -1.
        for (int i = startIndex; i < timestamps.length; i++) {
            // 同步样本标志
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

}
