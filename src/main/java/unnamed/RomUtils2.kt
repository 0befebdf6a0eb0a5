package unnamed

import android.content.Context
import com.blankj.utilcode.util.RomUtils

/** The device ROM: its brand name and its version id. */
object RomUtils2 {
    @JvmStatic
    fun getRomBrandName(context: Context): Any = RomUtils.getRomInfo().name

    @JvmStatic
    fun getRomId(context: Context): String = RomUtils.getRomInfo().version
}
