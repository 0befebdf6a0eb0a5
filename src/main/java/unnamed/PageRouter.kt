package unnamed

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the app's pages by their @Route path, through ARouter. */
object PageRouter {

    /** Modules whose route tables ARouter's compiler generates: this app's and ARouter's own services. */
    private val MODULES = arrayOf("app", "arouterapi")
    private const val ROOT_CLASS_PREFIX = "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$"
    private const val PROVIDERS_CLASS_PREFIX = "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$"

    /**
     * Starts ARouter and hands it the generated route tables and providers tables (the services looked up by
     * class, `navigation(SomeService.class)`). ARouter finds them by scanning the dex files or by a build plugin;
     * with neither here, the tables are registered by name, through the plugin's own entry.
     */
    @JvmStatic
    fun init(application: Application) {
        ARouter.init(application)
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            .apply { isAccessible = true }
        for (module in MODULES) {
            val root = try {
                Class.forName(ROOT_CLASS_PREFIX + module).getConstructor().newInstance() as IRouteRoot
            } catch (e: ClassNotFoundException) {
                continue
            }
            val groups = HashMap<String, Class<out IRouteGroup>>()
            root.loadInto(groups)
            for (groupClass in groups.values) {
                ARouter.getInstance().addRouteGroup(groupClass.getConstructor().newInstance())
            }
            register.invoke(null, PROVIDERS_CLASS_PREFIX + module)
        }
        // ARouter looks up its interceptor service right after init, before the tables above are in; without it
        // every page navigation fails. Let it look again now.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, extras: Bundle? = null): Any? {
        val postcard = ARouter.getInstance().build(path)
        if (extras != null) postcard.with(extras)
        return postcard.navigation()
    }

    @JvmStatic
    fun routeTo(path: String): Any? = navigate(path)

    /** The fragment registered under [path], or null when the path names none. */
    @JvmStatic
    fun fragmentFor(path: String): Fragment? = ARouter.getInstance().build(path).navigation() as? Fragment
}
