package unnamed;

import java.nio.charset.Charset;

/** Glide's cache Key under the project's name, with its charset. */
public interface Transformation extends com.bumptech.glide.load.Key {
    Charset charset = CHARSET;
}
