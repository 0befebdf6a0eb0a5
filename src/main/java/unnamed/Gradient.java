/*
 * Holds parallel arrays of stop positions and colors. interpolate overwrites both arrays in place
 * with a blend of two other gradients. The getters return these same arrays, so callers see each
 * update.
 */
package unnamed;

public class Gradient {
    public final float[] positions;

    public final int[] colors;

    public Gradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public int[] getColors() {
        return colors;
    }

    public int getColorCount() {
        return colors.length;
    }

    /**
     * Both source gradients must have the same number of colors, or this throws; this gradient's
     * arrays must be at least that long. Stop i is blended from stop i of each source using value.
     */
    public void interpolate(Gradient endGradient, Gradient startGradient, float value) {
        if (endGradient.colors.length != startGradient.colors.length) {
            throw new IllegalArgumentException(
                    "Cannot interpolate between gradients. Lengths vary (" + endGradient.colors.length + " vs " + startGradient.colors.length + ")");
        }
        for (int i = 0; i < endGradient.colors.length; i++) {
            positions[i] = MathUtils.lerp(endGradient.positions[i], startGradient.positions[i], value);
            colors[i] = ColorUtils.lerpColor(value, endGradient.colors[i], startGradient.colors[i]);
        }
    }

    public float[] getPositions() {
        return positions;
    }
}
