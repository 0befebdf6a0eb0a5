package unnamed

import android.graphics.Canvas
import android.view.MotionEvent
import com.calvevan.major.module.wallpaper.LiveWallpaperService

/**
 * 墙纸特效接口类
 *
 */
interface WallpaperEffect {

    /**
     * 绘制实时壁纸
     */
    fun draw(canvas: Canvas, liveEngine: LiveWallpaperService.LiveEngine)

    /**
     * 触控效果
     */
    fun onTouch(event: MotionEvent, liveEngine: LiveWallpaperService.LiveEngine)

    /**
     * 移除
     */
    fun remove()

    /**
     * 重置
     */
    fun reset()
}
