/*
 * Stream wrapper whose skip keeps going until the full count is skipped or the stream ends,
 * instead of stopping at a short skip.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 强制跳过流
 */
public class ForcedSkipInputStream extends FilterInputStream {

    /**
     * 构造器
     * @param in InputStream
     */
    public ForcedSkipInputStream(InputStream in) {
        super(in);
    }

    /**
     * 实现跳过流方法
     * @param n 要跳过的字节数
     * @return 已经跳过的字节数的长度
     * @throws IOException IOException
     */
    @Override
    public long skip(long n) throws IOException {
        long remaining = n;
        while (remaining > 0) {
            long skipped = in.skip(remaining);
            // A zero skip may not mean end of stream, so one byte is read to tell; skip(10) on a
            // stream with 4 bytes left returns 4.
            if (skipped == 0L) {
                int b = read();
                if (b < 0) {
                    return n - remaining;
                }
                skipped = 1;
            }
            remaining -= skipped;
        }
        return n - remaining;
    }
}
