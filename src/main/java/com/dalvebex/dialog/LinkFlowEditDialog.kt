/*
 * Shows a dialog that edits one clock entry or creates a new one. show packs the entry's fields
 * into the fragment arguments, the lazy properties read them back, and initView copies the
 * editable ones into countDown, displayDate and dateString. The mode buttons and the date picker
 * change those copies. The save button hands them to insertClock or updateClock, which convert
 * dateString to milliseconds on an IO coroutine, write through the clock DAO, report a refresh
 * event and show a toast. In edit mode, delete opens LinkDeleteClock with the original argument
 * values; save, delete and close each dismiss the dialog.
 */
package com.dalvebex.dialog

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.talladex.expos.R
import com.talladex.expos.databinding.LinkDialogFlowEditBinding
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.module_fake.clock.database.ClockBean
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClockDatabaseHolder
import unnamed.ClockEvents
import unnamed.EventReporter
import unnamed.TimeUtil
import unnamed.hide
import unnamed.withArguments

class LinkFlowEditDialog : BaseFragmentDialog<LinkDialogFlowEditBinding>() {
    /**
     * Each argument is read once, on first access, with no locking. A missing key, or a value of
     * another type, gives the default after the elvis: false, -1, an empty string or 0. The keys
     * must match the ones written by show exactly.
     */
    private val isAdd by lazy(LazyThreadSafetyMode.NONE) { arguments?.get("key_isAdd") as? Boolean ?: false }
    private val clockId by lazy(LazyThreadSafetyMode.NONE) { arguments?.get("key_ide") as? Int ?: -1 }
    private val name by lazy(LazyThreadSafetyMode.NONE) { arguments?.get("key_namee") as? String ?: "" }
    private val isCountDown by lazy(LazyThreadSafetyMode.NONE) { arguments?.get("key_isCountDowne") as? Boolean ?: false }
    private val time by lazy(LazyThreadSafetyMode.NONE) { arguments?.get("key_timee") as? String ?: "" }
    private val goneTime by lazy(LazyThreadSafetyMode.NONE) { arguments?.get("key_goneTimee") as? String ?: "" }
    private val backgroundRes by lazy(LazyThreadSafetyMode.NONE) { arguments?.get("key_backgroundRese") as? Int ?: 0 }
    private val backgroundColor by lazy(LazyThreadSafetyMode.NONE) { arguments?.get("key_backgroundColore") as? Int ?: 0 }
    private val textColor by lazy(LazyThreadSafetyMode.NONE) { arguments?.get("key_textColore") as? Int ?: 0 }

    /**
     * Starts at the current date and keeps the last picked date, so the picker reopens on it. It
     * is not set from the time argument.
     */
    private val calendar = Calendar.getInstance()
    /**
     * These are working copies of the mode and both date texts. initView seeds them from the
     * arguments, and the save path reads whatever the clicks and the picker left in them.
     */
    private var countDown = false
    private var displayDate = ""
    private var dateString = ""

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LinkDialogFlowEditBinding {
        return LinkDialogFlowEditBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.etEvent.setText(name)
        binding.tvDatePicker.text = time

        // Seeding here means an edit saved without touching the picker still passes the original
        // goneTime into the millisecond conversion.
        countDown = isCountDown
        displayDate = time
        dateString = goneTime
        // The two mode buttons act as a pair: the selected one gets the filled background with
        // white text and the other the unselected background. This is the same styling
        // onCountDownOnClick and onCountDownOffClick apply.
        if (isCountDown) {
            binding.tvCountdown.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_slecte_bg
                )
            )
            binding.tvCountdown.setTextColor(Color.WHITE)
            binding.tvMemory.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_unselcet_bg
                )
            )
            binding.tvMemory.setTextColor(Color.parseColor("#333333"))
        } else {
            binding.tvMemory.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_slecte_bg
                )
            )
            binding.tvMemory.setTextColor(Color.WHITE)
            binding.tvCountdown.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_unselcet_bg
                )
            )
            binding.tvCountdown.setTextColor(Color.parseColor("#333333"))
        }

        // 添加监听和赋值
        binding.tvCountdown.setOnClickListener { onCountDownOnClick(it) }
        binding.tvMemory.setOnClickListener { onCountDownOffClick(it) }
        binding.tvDatePicker.setOnClickListener { onDateClick(it) }
        binding.tvSave.setOnClickListener { onConfirmClick(it) }
        // In add mode there is no stored entry to delete, so the delete button is hidden and the
        // title changed. Its listener is still set below, and in this mode it only dismisses.
        if (isAdd) {
            binding.tvDelete.hide()
            binding.tvTitle.setText("添加事件")
        }
        binding.tvDelete.setOnClickListener { onDeleteClick(it) }
        binding.ivClose.setOnClickListener { onCancelClick(it) }
    }

    override fun getDialogPadding(): Int {
        // Padding comes from a dimension resource converted to whole pixels.
        return resources.getDimensionPixelOffset(R.dimen.base_dp_16)
    }

    override fun initData() {
    }

    private fun onCountDownOnClick(it: View) {
        binding.tvCountdown.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_slecte_bg
            )
        )
        binding.tvCountdown.setTextColor(Color.WHITE)
        binding.tvMemory.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_unselcet_bg
            )
        )
        binding.tvMemory.setTextColor(Color.parseColor("#333333"))
        // Only this flag reaches the save path; the restyling above is visual only.
        countDown = true
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun onCountDownOffClick(it: View) {
        binding.tvMemory.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_slecte_bg
            )
        )
        binding.tvMemory.setTextColor(Color.WHITE)
        binding.tvCountdown.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_unselcet_bg
            )
        )
        binding.tvCountdown.setTextColor(Color.parseColor("#333333"))
        countDown = false
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun onDateClick(it: View) {
        showDatePicker()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Both branches dismiss right after launching the write, so the coroutine keeps running after
     * the dialog closes.
     */
    private fun onConfirmClick(it: View) {
        if (isAdd) {
            insertClock()
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        } else {
            updateClock()
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun onDeleteClick(it: View) {
        if (isAdd) {
            dismissAllowingStateLoss()
        } else {
            // Passes the values the dialog was opened with, not the edited ones, so unsaved
            // changes in the form do not reach the delete dialog.
            LinkDeleteClock.show2(
                parentFragmentManager,
                clockId,
                name,
                isCountDown,
                time,
                goneTime,
                backgroundRes,
                backgroundColor,
                textColor
            )
            dismissAllowingStateLoss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun onCancelClick(it: View) {
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun showDatePicker() {
        // The picker opens on the calendar's stored date. On confirm, the listener writes the
        // picked date into calendar through set(year, month, day) so the weekday can be read back
        // from it.
        val datePickerDialog: DatePickerDialog = DatePickerDialog(
            requireContext(),
            { datePicker: DatePicker,
              year: Int,
              monthOfYear: Int,
              dayOfMonth: Int ->
                calendar[year, monthOfYear] = dayOfMonth
                // The weekday label is read from the updated calendar. The else branch, giving an
                // empty label, is not reached for the seven standard values.
                val dayOfWeekText: String = when (calendar[Calendar.DAY_OF_WEEK]) {
                    Calendar.SUNDAY -> "周日"
                    Calendar.MONDAY -> "周一"
                    Calendar.TUESDAY -> "周二"
                    Calendar.WEDNESDAY -> "周三"
                    Calendar.THURSDAY -> "周四"
                    Calendar.FRIDAY -> "周五"
                    Calendar.SATURDAY -> "周六"
                    else -> ""
                }
                // The picker's month is zero-based, hence the +1, and no part is zero-padded.
                // Picking month index 2 and day 5 gives year-3-5 in dateString and year-3-5 plus
                // the weekday label in displayDate.
                displayDate = year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth + "-" + dayOfWeekText
                dateString = year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth

                binding.tvDatePicker.text = displayDate
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )

        datePickerDialog.show()
    }

    private fun insertClock() {
        val context = requireContext().applicationContext
        // The write outlives this dialog, which is dismissed at once.
        CoroutineScope(Dispatchers.IO).launch {
            // countDown picks which TimeUtil parser reads dateString. A result of zero or below is
            // stored as "0"; otherwise the millisecond value is stored as text, so a parse
            // returning -1 saves "0". For a positive result the parser is called a second time.
            if (countDown) {
                dateString = if (TimeUtil.millisOf(dateString) <= 0) "0" else TimeUtil.millisOf(
                    dateString
                ).toString()
            } else {
                dateString = if (TimeUtil.dateMillisOf(dateString) <= 0) "0" else TimeUtil.dateMillisOf(
                    dateString
                ).toString()
            }
            // If the holder returns null, the safe calls skip the insert, but the refresh report
            // and the toast still follow.
            val database = ClockDatabaseHolder.getDatabase(context)
            // The event name is read from the text field when the coroutine runs, which is after
            // the dialog was dismissed. Id 0 is passed for the new row.
            database?.clockDao()
                ?.insertClock(
                    ClockBean(
                        0,
                        binding.etEvent.text.toString(),
                        countDown,
                        displayDate,
                        dateString,
                        backgroundRes,
                        backgroundColor,
                        textColor
                    )
                )
            // The refresh report carries the saved mode alongside the refresh marker under the
            // event name refresh_bundle.
            val b = Bundle()
            b.putString("refresh_flow","refresh")
            b.putBoolean("isCountDown",countDown)
            EventReporter.report("refresh_bundle",b)

            withContext(Dispatchers.IO) {
                ToastUtils.showLong("新建事件成功")
            }
        }
    }

    private fun updateClock() {
        val context = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            if (countDown) {
                // Uses the same conversion as insertClock: the parser is chosen by countDown, and
                // a non-positive result is stored as "0".
                dateString = if (TimeUtil.millisOf(dateString) <= 0) "0" else TimeUtil.millisOf(
                    dateString
                ).toString()
            } else {
                dateString = if (TimeUtil.dateMillisOf(dateString) <= 0) "0" else TimeUtil.dateMillisOf(
                    dateString
                ).toString()
            }
            val database = ClockDatabaseHolder.getDatabase(context)
            val dao = database?.clockDao()
            // The existing row is fetched only to check that it exists; none of its fields are
            // reused.
            val clock = dao?.getClockById(clockId)
            // The refresh event is posted before that check, so it fires even when no row with
            // clockId is found and the update is skipped.
            ClockEvents.refreshEvent.postValue("refresh")
            if (clock == null) {
                return@launch
            }
            // The new bean reuses clockId, while its other fields come from the working copies,
            // the text field and the colour arguments.
            dao?.updateClock(
                ClockBean(
                    clockId, binding.etEvent.text.toString(), countDown,
                    displayDate, dateString, backgroundRes, backgroundColor, textColor
                )
            )
            // Reports the same bundle as insertClock, so listeners receive one shape of event for
            // both add and edit.
            val b = Bundle()
            b.putString("refresh_flow","refresh")
            b.putBoolean("isCountDown",countDown)
            EventReporter.report("refresh_bundle",b)
            withContext(Dispatchers.IO) {
                ToastUtils.showLong("保存成功")
            }
        }
    }

    companion object {
        fun show(
            manager: FragmentManager,
            isAdd: Boolean,
            id: Int,
            name: String,
            isCountDown: Boolean,
            time: String,
            goneTime: String,
            backgroundRes: Int,
            backgroundColor: Int,
            textColor: Int
        ) {
            // Creates a fresh dialog each time and stores every field under the keys the lazy
            // properties read. isAdd decides between the insert and update paths, and id is only
            // used when editing.
            val dialog = LinkFlowEditDialog()
            dialog.withArguments(
                "key_isAdd" to isAdd,
                "key_ide" to id,
                "key_namee" to name,
                "key_isCountDowne" to isCountDown,
                "key_timee" to time,
                "key_goneTimee" to goneTime,
                "key_backgroundRese" to backgroundRes,
                "key_backgroundColore" to backgroundColor,
                "key_textColore" to textColor

            )
            // The tag is a fixed string, so every instance shown through this method shares it in
            // the manager.
            dialog.show(manager, "HappyFlowEditDialog")

        }


    }
}
