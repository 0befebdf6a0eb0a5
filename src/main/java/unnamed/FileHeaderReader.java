/*
 * Reads a fixed-layout header from a BufferReader when constructed, using the byte order the
 * caller chooses. The instance then acts as the shared header for readers of blocks, entries and
 * sections, and each of them is handed the same input and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileHeaderReader extends RecordHeader {
    public final BufferReader input;

    public FileHeaderReader(boolean bigEndian, BufferReader input) throws IOException {
        this.bigEndian = bigEndian;
        this.input = input;

        // One 8-byte scratch buffer is reused for every field read, and the order set on it
        // decides how multi-byte fields are decoded.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Each read passes the shared buffer and a fixed position, and an IOException from any
        // read aborts construction.
        dataOffset = input.readInt(buffer, 16);
        compressed = input.readBoolean(buffer, 32);
        encrypted = input.readBoolean(buffer, 40);
        entrySize = input.readShort(buffer, 54);
        entryCount = input.readShort(buffer, 56);
        blockSize = input.readShort(buffer, 58);
        checksum = input.readShort(buffer, 60);
        reserved = input.readShort(buffer, 62);
    }

    @Override
    public BlockRecord readBlock(long offset, int size) throws IOException {
		return new BlockRecordReader(input, this, offset, size);
	}

    @Override
    public EntryRecord readEntry(int offset) throws IOException {
		return new EntryRecordReader(input, this, offset);
	}

    @Override
    public SectionRecord readSection(long offset) throws IOException {
		return new BinaryRecord(input, this, offset);
	}
}
