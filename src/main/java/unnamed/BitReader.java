/*
 * Reads bit fields from a byte array, least significant bit first, tracking a byte index and a bit
 * index inside that byte. readBit and readBits read at the current position, then advance through
 * skipBits, which validates the new position.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

/**
 * 按最低位优先的顺序从字节数组中读取比特位
 */
public final class BitReader {

    public final byte[] data;
    public final int length;
    public int bytePos;
    public int bitPos;

    public BitReader(byte[] data) {
        this.data = data;
        this.length = data.length;
    }

    public final void checkPosition() {
        // Valid means inside the array, or exactly at its end with no partial bits; bytePos ==
        // length with bitPos > 0 fails the check.
        boolean valid = bytePos >= 0 && (bytePos < length || (bytePos == length && bitPos == 0));
        Assertions.checkState(valid);
    }

    /**
     * 跳过beginBit个比特位
     */
    public void skipBits(int beginBit) {
        bytePos += beginBit / 8;
        // Example: at bitPos 6, skipping 11 bits adds 1 to bytePos and makes bitPos 9, which
        // carries into the next byte as bitPos 1.
        bitPos += beginBit - (beginBit / 8) * 8;
        if (bitPos > 7) {
            bytePos++;
            bitPos -= 8;
        }
        checkPosition();
    }

    /**
     * bitPos范围0-7（0表示最低位）
     * bytePos范围[0-data.length]
     */
    public boolean readBit() {
        boolean result = ((data[bytePos] & 0xff) >> bitPos & 1) == 1;
        skipBits(1);
        return result;
    }

    public int readBits(int numBits) {
        int bytePosBegin = bytePos;
        int fromBit = bitPos;
        // Bits come from the current byte first and later whole bytes are ORed in above them, so
        // reading 12 bits from bitPos 4 takes 4 bits, then 8.
        int remainBits = Math.min(numBits, 8 - fromBit);
        int remainByte = bytePosBegin + 1;
        int mask = 0xff >> (8 - remainBits);
        int result = (data[bytePosBegin] & 0xFF) >> fromBit & mask;
        while (remainBits < numBits) {
            // 每一轮后都是全byte，不需要右移
            result |= (data[remainByte] & 0xff) << remainBits;
            remainBits += 8;
            remainByte++;
        }
        skipBits(numBits);
        // 补零
        return result & (0xffffffff >>> (32 - numBits));
    }

    public int getBitPosition() {
        return bytePos * 8 + bitPos;
    }
}
