package unnamed;

import android.graphics.Shader;

/** The fill an {@link Indicator} shape may carry: a graphics shader. */
public class PaintShader {

    public final Shader shader;

    public PaintShader(Shader shader) {
        this.shader = shader;
    }
}
