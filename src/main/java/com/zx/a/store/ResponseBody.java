/*
 * Response body backed by an InputStream that bytes or string reads fully once and then closes.
 * ByteStreamResponseBody is the concrete form, and close and bytes cast this to it.
 */
package com.zx.a.store;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public abstract class ResponseBody implements Closeable {
    public static ResponseBody create(ContentType contentType, long contentLength, InputStream source) {
        // A null stream fails here at creation rather than on the first read.
        if (source == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        return new ByteStreamResponseBody(contentType, contentLength, source);
    }

    public final String string() throws IOException {
        byte[] bytes = bytes();
        // Always decodes as UTF-8, regardless of the content type.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Closes the response body and releases its resources. */
    @Override public void close() {
        IoUtils.closeQuietly(((ByteStreamResponseBody)this).source);
    }

    public final byte[] bytes() throws IOException {
        ByteStreamResponseBody temp = (ByteStreamResponseBody)this;
        long contentLength = temp.contentLength;
        // A declared length above Integer.MAX_VALUE cannot fit a Java array, so it fails before
        // any reading.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException(StringDecoder.decode("")+contentLength);
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        InputStream tempStream = temp.source;
        byte[] bytes = new byte[1024];
        // Reads 1024-byte chunks until end of stream; the finally closes the stream even after a
        // read error, so a body can be read only once.
        try {
            int n;
            while ((n = tempStream.read(bytes)) != -1) {
                buffer.write(bytes, 0, n);
            }
        } finally {
            IoUtils.closeQuietly(tempStream);
        }
        byte[] ret = buffer.toByteArray();

        // Ensure the length checks out.
        if (contentLength != -1 && contentLength != ret.length) {
            // -1 skips the check; otherwise, for example, a declared 500 bytes with 480 read
            // throws IOException.
            throw new IOException(StringDecoder.decode("")+contentLength + StringDecoder.decode("") + ret.length + StringDecoder.decode(""));
        }
        return ret;
    }

    /** Body backed by an input stream with a known content type and length. */
    public static class ByteStreamResponseBody extends ResponseBody {
        public final ContentType contentType;
        public final long contentLength;
        public final InputStream source;

        public ByteStreamResponseBody(ContentType contentType, long contentLength, InputStream source) {
            this.contentType = contentType;
            this.contentLength = contentLength;
            this.source = source;
        }
    }
}
