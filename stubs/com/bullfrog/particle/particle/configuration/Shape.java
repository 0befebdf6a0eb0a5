// Stand-in for the Particle library's com.bullfrog.particle.particle.configuration.Shape (library not served by
// Maven Central): the shape a particle is drawn as.
package com.bullfrog.particle.particle.configuration;

public enum Shape {
    CIRCLE
}
