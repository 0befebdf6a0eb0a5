package com.dalvebex.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.talladex.expos.databinding.LinkLayoutFloatClockBinding
import unnamed.ColorSettingKeys
import unnamed.FloatingDragListener

/**
 * The floating clock: once [ViewModleMain.permissionLiveData] turns true (and overlays are
 * allowed), shows the clock being edited in a draggable overlay window and keeps it in step with
 * [ColorSettingKeys]; false removes it.
 */
class FlowClockWindowService : Service() {

    private var windowManager: WindowManager? = null
    private var floatBinding: LinkLayoutFloatClockBinding? = null

    private val permissionObserver = Observer<Boolean> { show ->
        if (show == true) showWindow() else removeWindow()
    }
    private val lookObserver = Observer<ColorSettingKeys> { updateWindow() }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        ViewModleMain.permissionLiveData().observeForever(permissionObserver)
        ColorSettingKeys.lookChanges().observeForever(lookObserver)
    }

    override fun onDestroy() {
        ViewModleMain.permissionLiveData().removeObserver(permissionObserver)
        ColorSettingKeys.lookChanges().removeObserver(lookObserver)
        removeWindow()
        super.onDestroy()
    }

    private fun showWindow() {
        if (floatBinding != null) {
            updateWindow()
            return
        }
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) return
        val manager = windowManager ?: return
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            },
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            x = 0
            y = resources.displayMetrics.heightPixels / 4
        }
        val binding = LinkLayoutFloatClockBinding.inflate(LayoutInflater.from(this))
        binding.root.setOnTouchListener(FloatingDragListener(params, manager))
        manager.addView(binding.root, params)
        floatBinding = binding
        updateWindow()
    }

    private fun updateWindow() {
        val binding = floatBinding ?: return
        binding.tvName.text = ColorSettingKeys.name
        binding.tvGoneTime.text = ColorSettingKeys.goneTime
        binding.tvTime.text = ColorSettingKeys.time
        binding.tvName.setTextColor(ColorSettingKeys.textColor)
        binding.tvGoneTime.setTextColor(ColorSettingKeys.textColor)
        binding.tvTime.setTextColor(ColorSettingKeys.textColor)
        if (ColorSettingKeys.bgRes != 0) {
            binding.root.background = ContextCompat.getDrawable(this, ColorSettingKeys.bgRes)
        } else {
            binding.root.setBackgroundColor(ColorSettingKeys.bgColor)
        }
    }

    private fun removeWindow() {
        val binding = floatBinding ?: return
        floatBinding = null
        windowManager?.removeView(binding.root)
    }
}
