package com.zx.a.store;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The body of a request.
 */
public abstract class RequestBody {

    /** The text encoded in the media type's charset (UTF-8 when it names none). */
    public static RequestBody create(ContentType contentType, String content) {
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null && contentType.getCharset() != null) {
            charset = contentType.getCharset();
        }
        return create(contentType, content.getBytes(charset));
    }

    public static RequestBody create(ContentType contentType, byte[] content) {
        return new ByteArrayRequestBody(contentType, content, 0, content.length);
    }
}
