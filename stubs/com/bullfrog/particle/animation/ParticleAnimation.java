// Stand-in for the Particle library's com.bullfrog.particle.animation.ParticleAnimation (library not served by Maven
// Central): the animator that drives the particles and the path generator that places them.
package com.bullfrog.particle.animation;

import android.animation.Animator;

import com.bullfrog.particle.path.IPathGenerator;

import java.util.function.Supplier;

public class ParticleAnimation {
    private final Supplier<? extends Animator> animator;
    private final Supplier<? extends IPathGenerator> pathGenerator;

    private ParticleAnimation(Supplier<? extends Animator> animator, Supplier<? extends IPathGenerator> pathGenerator) {
        this.animator = animator;
        this.pathGenerator = pathGenerator;
    }

    /** An animation made of a fresh animator and path generator per run. */
    public static ParticleAnimation with(Supplier<? extends Animator> animator,
                                    Supplier<? extends IPathGenerator> pathGenerator) {
        return new ParticleAnimation(animator, pathGenerator);
    }

    public Animator createAnimator() {
        return animator.get();
    }

    public IPathGenerator createPathGenerator() {
        return pathGenerator.get();
    }
}
