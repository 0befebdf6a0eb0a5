/*
 * Provides an ARouter-registered module service whose enabled flag follows AppSettings and which
 * always reports itself available.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/IModuleAppService")
class ModuleAppServiceImpl : ModuleAppService {
    override val name: String get() = 
        StringDecoder.decode("")

    override val path: String get() = 
        StringDecoder.decode("")

    /**
     * Read on every access, so changes to AppSettings.enabled show up without re-creating the
     * service.
     */
    override val isEnabled: Boolean get() = 
        AppSettings.enabled

    override val version: String get() = 
        StringDecoder.decode("")

    override fun init(context: Context?) {}
    override val isAvailable: Boolean get() = true
}
