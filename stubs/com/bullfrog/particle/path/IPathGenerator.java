// Stand-in for the Particle library's com.bullfrog.particle.path.IPathGenerator (library not served by Maven
// Central): where a particle is at a moment of the animation.
package com.bullfrog.particle.path;

public interface IPathGenerator {
    /**
     * Writes into {@code out} the offset (x, y), in pixels, of particle number {@code index} from the anchor at
     * {@code progress} (0 at the start of the animation, 1 at its end).
     */
    void getCurrentCoord(int index, float progress, float[] out);
}
