package unnamed;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

/** The fastjson filter a report bean is written with: the properties of beans of the given class. */
public class BeanSerializer extends SimplePropertyPreFilter {

    public BeanSerializer(Class<?> clazz) {
        super(clazz);
    }
}
