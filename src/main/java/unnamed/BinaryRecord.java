/*
 * Reads one fixed-size record from a binary source: the header picks the byte order and the
 * record's start position, and four values are read into fields inherited from BaseRecord2. The
 * record's own offset, plus 8, 16 and 40, are the four read positions, so each entry must be at
 * least 48 bytes long.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 二进制记录类
 */
public class BinaryRecord extends BaseRecord2 {

    public BinaryRecord(BufferReader reader, RecordHeader header, long recordIndex) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // The switch on a constant always enters default, so the header's endian flag alone sets
        // the byte order of the shared 8-byte buffer.
        switch (1) {
            default:
                if (header.isBigEndian) {
                    buffer.order(ByteOrder.BIG_ENDIAN);
                    break;
                } else {
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    break;
                }
        }

        // The index is widened to long before multiplying, so large indexes do not overflow int.
        // For example, baseOffset 100, entrySize 64 and index 2 give 228, so values are read at
        // 228, 236, 244 and 268.
        long offset = header.baseOffset + ((long) recordIndex * header.entrySize);
        this.first = reader.readFirst(buffer, offset);
        this.second = reader.readNext(buffer, 8 + offset);
        this.third = reader.readNext(buffer, 16 + offset);
        this.fourth = reader.readNext(buffer, 40 + offset);
    }
}
