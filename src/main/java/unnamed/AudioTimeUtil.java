/*
 * Packs an encoded audio chunk into a three-element list, followed by two 8-byte longs in native
 * byte order: its duration and a fixed timestamp step, both in nanoseconds at 48000 samples per
 * second.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class AudioTimeUtil {
    public static List<byte[]> buildChunkList(byte[] encodedChunk) {
        long duration = samplesToNanos(getFrameSize(encodedChunk));
        long ptsIncrement = samplesToNanos(3840L);
        List<byte[]> result = new ArrayList<>(3);
        result.add(encodedChunk);
        result.add(longToBytes(duration));
        result.add(longToBytes(ptsIncrement));
        return result;
    }

    public static long samplesToNanos(long sampleOffset) {
        // Multiplies before dividing so precision is lost only once; for example, 3840 samples
        // give 80000000 ns.
        return (1000000000L * sampleOffset) / 48000L;
    }

    public static int getChannelCount(byte[] oggHeader) {
        return oggHeader[9] & 255;
    }

    public static int getFrameSize(byte[] oggHeader) {
        // Reads a little-endian 16-bit value from bytes 10 and 11, so the array needs at least 12
        // bytes.
        return ((oggHeader[11] & 255) << 8) | (oggHeader[10] & 255);
    }

    public static byte[] longToBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        return buffer.putLong(value).array();
    }
}
