/*
 * Registers an ARouter provider at the route /toolark/arkutils whose init does nothing, so
 * resolving the route does no setup.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

@Route(path = "/toolark/arkutils")
public class ArkUtilsProvider implements IProvider {

    @Override
    public void init(Context context) {

    }

}
