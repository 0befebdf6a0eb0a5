/*
 * Lets a ByteBuffer be read again from its start: rewind moves the position back to zero and
 * returns the same buffer object, and the nested factory wraps each buffer it is given in a new
 * rewinder.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position changes, so the limit and the contents stay as they were.
     */
    @Override
    @NonNull
    public ByteBuffer rewind() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * The rewinder holds nothing of its own, so there is nothing to release.
     */
    @Override
    public void cleanup() {
        // Do nothing.
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
