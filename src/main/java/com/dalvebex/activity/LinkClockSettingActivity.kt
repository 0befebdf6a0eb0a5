/*
 * Lets the user restyle one stored clock: its text color, a plain background color, or one of four
 * background drawables. Each choice is previewed on clockLayout and written back to the clock
 * database. The ClockBean arrives as an intent extra. initView copies its id and colors into
 * fields, and onResume and onRefreshEvent reload the row by that id on an IO coroutine, then
 * redraw on the main thread. Every change updates the fields and ColorSettingKeys, then calls
 * updateView to repaint from the fields and saveClock to persist them.
 */
package com.dalvebex.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blizzard.tool.base.activity.AbstractActivity
import com.talladex.expos.R
import com.talladex.expos.databinding.LinkActivityClockSettingBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dalvebex.adapter.LinkColorAdapter
import com.dalvebex.dialog.LinkFlowDialog
import com.dalvebex.dialog.LinkFlowEditDialog
import com.dalvebex.service.FlowClockWindowService
import com.dalvebex.service.ViewModleMain
import com.xm.module_fake.clock.database.ClockBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClockDatabaseHolder
import unnamed.ColorSettingKeys
import unnamed.TimeUtil

class LinkClockSettingActivity : AbstractActivity<LinkActivityClockSettingBinding>() {
    /**
     * Set in initView and replaced by each database reload; updateView, saveClock and
     * showEditDialog dereference it with !!, so they assume initView found the extra.
     */
    private var clockBean : ClockBean? = null
    /**
     * Working copies of the clock's id and colors; updateView and saveClock read these rather than
     * clockBean, so they can differ from clockBean until the next reload.
     */
    private var clockId = 0
    private var textColor = 0
    private var bgColor = 0
    private var bgRes = 0

    /**
     * Assigned in initView; each click lambda refers back to its own adapter, which is already set
     * by the time any click arrives.
     */
    private lateinit var mTextColorAdapter : LinkColorAdapter
    private lateinit var mBgColorAdapter : LinkColorAdapter

    override fun inflateBinding(inflater: LayoutInflater): LinkActivityClockSettingBinding = LinkActivityClockSettingBinding.inflate(inflater)

    override fun initView() {
        // A missing extra yields null and ends the activity, but an extra of another type would
        // throw from the cast.
        clockBean = intent.getSerializableExtra("clockBean") as ClockBean?
        if (clockBean == null) {
            finish()
            return
        }
        // Started every time a valid clock opens this screen.
        startService(Intent(this, FlowClockWindowService::class.java))

        clockId = clockBean!!.id
        textColor = clockBean!!.textColor
        bgColor = clockBean!!.backgroundColor
        bgRes = clockBean!!.backgroundRes

        binding.backButton.setOnClickListener {
            onBackClick(
                it
            )
        }

        binding.editButton.setOnClickListener {
            showEditDialog(
                it
            )
        }

        val textColorList = binding.textColorList
        // The lambda gets a slot index, marks it selected, then applies the value for that slot to
        // the text color.
        mTextColorAdapter = LinkColorAdapter { type ->
            mTextColorAdapter.select(type)
            val textKeyName = ColorSettingKeys.textKey()
            applyColorByType(type, textKeyName)
        }
        // Seven columns match the seven slots that buildWeekFlags produces.
        textColorList.layoutManager = GridLayoutManager(this, 7)
        textColorList.adapter = mTextColorAdapter
        // Preselects the slot whose value equals the stored text color.
        mTextColorAdapter.setFlags(buildWeekFlags(textColor))

        val bgColorList = binding.bgColorList
        mBgColorAdapter = LinkColorAdapter { type ->
            mBgColorAdapter.select(type)
            val bgKeyName = ColorSettingKeys.bgKey()
            applyColorByType(type, bgKeyName)
        }
        bgColorList.layoutManager = GridLayoutManager(this, 7)
        bgColorList.adapter = mBgColorAdapter
        mBgColorAdapter.setFlags(buildWeekFlags(bgColor))

        binding.theme1.setOnClickListener {
            selectBgTheme1(
                it
            )
        }

        binding.theme2.setOnClickListener {
            selectBgTheme2(
                it
            )
        }

        binding.theme3.setOnClickListener {
            selectBgTheme3(
                it
            )
        }

        binding.theme4.setOnClickListener {
            selectBgTheme4(
                it
            )
        }

        binding.floatingButton.setOnClickListener {
            onFloatingWindowClick(
                it
            )
        }
    }

    override fun initData() {
        // Observed with this activity as owner, so events only arrive while it is active.
        ColorSettingKeys.refreshEvent().observe(this) {
            onRefreshEvent(it)
        }
    }

    /**
     * Maps a slot index to a color value, e.g. type 4 with the background key stores bgColorKey()
     * as bgColor and clears bgRes. Slot 1 is -0x1, opaque white as an ARGB int, and any index
     * above 5 gets slot 6's value.
     */
    private fun applyColorByType(type: Int, colorKey: String) {
        when (type) {
            0 -> applyColorValue(colorKey, ColorSettingKeys.textColorKey())
            1 -> applyColorValue(colorKey, -0x1)
            2 -> applyColorValue(colorKey, ColorSettingKeys.bgResKey())
            3 -> applyColorValue(colorKey, ColorSettingKeys.clockKey())
            4 -> applyColorValue(colorKey, ColorSettingKeys.bgColorKey())
            5 -> applyColorValue(colorKey, ColorSettingKeys.textListKey())
            else -> applyColorValue(colorKey, ColorSettingKeys.bgListKey())
        }
        // saveClock reads the fields inside its coroutine, so it persists whatever they hold when
        // that coroutine runs.
        updateView()
        saveClock()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the row on IO because Room-style DAOs must not run on the main thread; the
        // fields are written from this background thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val database = ClockDatabaseHolder.getDatabase(this@LinkClockSettingActivity)
            val dao = database?.clockDao()
            val localBean = dao?.getClockById(clockId)
            localBean?.let { bean ->
                clockBean = bean
                textColor = bean.textColor
                bgColor = bean.backgroundColor
                bgRes = bean.backgroundRes
                // -2 stands for the default color
                if (bean.textColor == -2) {
                    textColor = ColorSettingKeys.defaultTextColor()
                    // Only the text default is also pushed into ColorSettingKeys; the background
                    // default changes just the field.
                    ColorSettingKeys.setTextColor(ColorSettingKeys.defaultTextColor())
                }
                if (bean.backgroundColor == -2) {
                    bgColor = ColorSettingKeys.defaultBgColor()
                }
                // Writes the substituted defaults back, so the stored row no longer holds -2 after
                // this pass.
                saveClock()
                // Views may only be touched on the main thread.
                withContext(Dispatchers.Main) {
                    updateView()
                }
            }
        }
    }

    /**
     * colorKey is compared with the current textKey() and bgKey() values; any other key changes
     * nothing.
     */
    private fun applyColorValue(colorKey: String, value: Int) {
        when (colorKey) {
            ColorSettingKeys.textKey() -> {
                ColorSettingKeys.setTextColor(value)
                textColor = value
            }

            ColorSettingKeys.bgKey() -> {
                // Choosing a plain color clears bgRes, so updateView takes its color branch, and
                // the theme buttons lose their backgrounds.
                ColorSettingKeys.setBgColor(value)
                ColorSettingKeys.setBgRes(0)
                bgRes = 0
                bgColor = value
                binding.theme1.setBackground(null as? android.graphics.drawable.Drawable)
                binding.theme2.setBackground(null as? android.graphics.drawable.Drawable)
                binding.theme3.setBackground(null as? android.graphics.drawable.Drawable)
                binding.theme4.setBackground(null as? android.graphics.drawable.Drawable)
            }
        }
    }

    /**
     * Repaints the preview from the fields and mirrors the displayed name, gone time and time into
     * ColorSettingKeys. A nonzero bgRes wins over bgColor and forces the name and time to white;
     * idView and goneTimeView always use textColor.
     */
    private fun updateView() {
        if (clockBean!!.isCountDown) {
            // Countdown clocks wrap the name in fixed prefix and suffix text; others show it bare.
            binding.nameView.text = "距离" + clockBean!!.name + "还有"
        } else {
            binding.nameView.text = clockBean!!.name
        }
        ColorSettingKeys.setName(binding.nameView.text.toString())
        // The day count is shown as its plain toString form.
        binding.goneTimeView.text = TimeUtil.dayCount(clockBean!!.goneTime, clockBean!!.isCountDown).toString()
        binding.timeView.text = clockBean!!.time
        ColorSettingKeys.setGoneTime(binding.goneTimeView.text.toString())
        ColorSettingKeys.setTime(binding.timeView.text.toString())
        binding.idView.setTextColor(textColor)
        binding.goneTimeView.setTextColor(textColor)
        if (bgRes != 0) {
            // The old background is cleared before the drawable is set, so no color from an
            // earlier choice remains.
            binding.clockLayout.setBackground(null as? android.graphics.drawable.Drawable)
            binding.clockLayout.setBackgroundColor(0)
            binding.clockLayout.background = ContextCompat.getDrawable(binding.root.context, bgRes)
            binding.nameView.setTextColor(-0x1)
            binding.timeView.setTextColor(-0x1)
        } else {
            binding.clockLayout.setBackground(null as? android.graphics.drawable.Drawable)
            binding.clockLayout.setBackgroundColor(bgColor)
            binding.nameView.setTextColor(textColor)
            binding.timeView.setTextColor(textColor)
        }
    }

    /**
     * Updates only a row that already exists; if the id is not found, nothing is inserted. The new
     * bean keeps name, type, time and gone time from clockBean and takes bgRes, bgColor and
     * textColor from the fields, in that constructor order.
     */
    private fun saveClock() {
        lifecycleScope.launch(Dispatchers.IO) {
            val database = ClockDatabaseHolder.getDatabase(this@LinkClockSettingActivity)
            val dao = database?.clockDao()
            if (dao?.getClockById(clockId) != null) {
                dao.updateClock(
                    ClockBean(
                        clockId, clockBean!!.name, clockBean!!.isCountDown, clockBean!!.time,
                        clockBean!!.goneTime, bgRes, bgColor, textColor
                    )
                )
            }
        }
    }

    // One flag per color slot; only the slot matching the given color is set
    private fun buildWeekFlags(selectedType: Int): MutableList<Boolean> {
        // Example: selectedType equal to -0x1 gives false, true, false, false, false, false,
        // false. The branches are tested in order, so if two keys hold the same value the earlier
        // slot wins, and a value that matches none selects slot 6.
        val selected = ArrayList<Boolean>(7)
        for (i in 0..6) {
            selected.add(false)
        }
        when (selectedType) {
            ColorSettingKeys.textColorKey() -> selected[0] = true
            -0x1 -> selected[1] = true
            ColorSettingKeys.bgResKey() -> selected[2] = true
            ColorSettingKeys.clockKey() -> selected[3] = true
            ColorSettingKeys.bgColorKey() -> selected[4] = true
            ColorSettingKeys.textListKey() -> selected[5] = true
            else -> selected[6] = true
        }
        return selected
    }

    /**
     * With permission it posts true to permissionLiveData; without it, the dialog's confirm action
     * opens the overlay settings page for this package. The click is tracked in both cases.
     */
    fun onFloatingWindowClick(view: View) {
        if (hasOverlayPermission(this)) {
            ViewModleMain.permissionLiveData().postValue(true)
        } else {
            LinkFlowDialog.show(
                this.supportFragmentManager,
                "\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650",
                "\u4e3a\u4e86\u4fdd\u8bc1\u60ac\u6d6e\u65e5\u671f\u529f\u80fd\u6b63\u5e38\u8fd0\n\u884c\uff0c\u8bf7\u624b\u52a8\u6253\u5f00\u60ac\u6d6e\u7a97\u6743\u9650"
            ) {
                startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(
            view
        )
    }

    /**
     * Shows the drawable, stores it in ColorSettingKeys and in bgRes, zeroes the stored background
     * color, and forces the name and time to white. The other three theme handlers differ only in
     * the drawable.
     */
    fun selectBgTheme1(view: View) {
        binding.clockLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.link_bg_clock_1))
        ColorSettingKeys.setBgRes(R.drawable.link_bg_clock_1)
        ColorSettingKeys.setBgColor(0)
        bgRes = R.drawable.link_bg_clock_1
        binding.nameView.setTextColor(-0x1)
        binding.timeView.setTextColor(-0x1)
        // The bgColor field is left as it is, but bgRes being nonzero makes it unused by
        // updateView and secondary when saved.
        saveClock()
        SensorsDataAutoTrackHelper.trackViewOnClick(
            view
        )
    }

    fun selectBgTheme2(view: View) {
        binding.clockLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.link_bg_clock_2))
        ColorSettingKeys.setBgRes(R.drawable.link_bg_clock_2)
        ColorSettingKeys.setBgColor(0)
        bgRes = R.drawable.link_bg_clock_2
        binding.nameView.setTextColor(-0x1)
        binding.timeView.setTextColor(-0x1)
        saveClock()
        SensorsDataAutoTrackHelper.trackViewOnClick(
            view
        )
    }

    fun selectBgTheme3(view: View) {
        binding.clockLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.link_bg_clock_3))
        ColorSettingKeys.setBgRes(R.drawable.link_bg_clock_3)
        ColorSettingKeys.setBgColor(0)
        bgRes = R.drawable.link_bg_clock_3
        binding.nameView.setTextColor(-0x1)
        binding.timeView.setTextColor(-0x1)
        saveClock()
        SensorsDataAutoTrackHelper.trackViewOnClick(
            view
        )
    }

    fun selectBgTheme4(view: View) {
        binding.clockLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.link_bg_clock_4))
        ColorSettingKeys.setBgRes(R.drawable.link_bg_clock_4)
        ColorSettingKeys.setBgColor(0)
        bgRes = R.drawable.link_bg_clock_4
        binding.nameView.setTextColor(-0x1)
        binding.timeView.setTextColor(-0x1)
        saveClock()
        SensorsDataAutoTrackHelper.trackViewOnClick(
            view
        )
    }

    fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(
            view
        )
    }

    /**
     * Before API 23 overlay permission is granted at install time, so it counts as held.
     */
    private fun hasOverlayPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= 23) {
            Settings.canDrawOverlays(context)
        } else true
    }

    companion object

    fun showEditDialog(view: View) {
        // Passes the values held in clockBean, not the working color fields, so colors changed but
        // not yet reloaded are not reflected.
        LinkFlowEditDialog.show(
            this.supportFragmentManager,
            false,
            clockBean!!.id,
            clockBean!!.name,
            clockBean!!.isCountDown,
            clockBean!!.time,
            clockBean!!.goneTime,
            clockBean!!.backgroundRes,
            clockBean!!.backgroundColor,
            clockBean!!.textColor
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(
            view
        )
    }

    /**
     * Only the exact string "refresh" triggers a reload. It replaces clockBean but keeps the color
     * fields, so the repaint uses the current colors with the reloaded name and times.
     */
    private fun onRefreshEvent(event: String?) {
        if ("refresh" == event) {
            lifecycleScope.launch(Dispatchers.IO) {
                val bean = ClockDatabaseHolder.getDatabase(this@LinkClockSettingActivity)
                    ?.clockDao()
                    ?.getClockById(clockId)
                if (bean != null) {
                    clockBean = bean
                    withContext(Dispatchers.Main) {
                        updateView()
                    }
                }
            }
        }
    }
}
