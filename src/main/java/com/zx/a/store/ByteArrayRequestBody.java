package com.zx.a.store;

/**
 * A request body of {@code byteCount} bytes of {@code content} from {@code offset}.
 */
public class ByteArrayRequestBody extends RequestBody {
    public final ContentType contentType;
    public final byte[] content;
    public final int offset;
    public final int byteCount;

    public ByteArrayRequestBody(ContentType contentType, byte[] content, int offset, int byteCount) {
        if (offset < 0 || byteCount < 0 || offset + byteCount > content.length) {
            throw new ArrayIndexOutOfBoundsException("range " + offset + "+" + byteCount + " of " + content.length);
        }
        this.contentType = contentType;
        this.content = content;
        this.offset = offset;
        this.byteCount = byteCount;
    }
}
