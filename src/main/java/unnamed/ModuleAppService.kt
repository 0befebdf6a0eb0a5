package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

/** The app module as an ARouter service: its name, path, version and whether it is on. */
interface ModuleAppService : IProvider {
    val name: String
    val path: String
    val isEnabled: Boolean
    val version: String
    val isAvailable: Boolean
}
