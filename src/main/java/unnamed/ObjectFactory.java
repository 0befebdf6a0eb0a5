/*
 * Creates a new FactoryResult on every call, passing the model, transformation, width, height,
 * transformation map, resource class, transcode class and signature straight through in that
 * order.
 */
package unnamed;

import java.util.Map;

public class ObjectFactory {

    public FactoryResult create(
            Object model,
            Transformation transformation,
            int width,
            int height,
            Map<Class<?>, ResourceEncoder<?>> transformations,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            ModelKey signature) {
        return new FactoryResult(
                model, transformation, width, height, transformations, resourceClass,
                transcodeClass, signature);
    }

}
