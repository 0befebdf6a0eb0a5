package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The look of the clock being edited (LinkClockSettingActivity) as shown by the floating clock:
 * text colour, background colour or theme drawable, and the texts. The swatch grids offer seven
 * slots in this order: [textColorKey], white (-0x1), [bgResKey], [clockKey], [bgColorKey],
 * [textListKey], [bgListKey]; each "key" is the colour of its slot.
 */
object ColorSettingKeys {
    private const val TEXT = "clock_text_color"
    private const val BG = "clock_bg_color"

    var textColor = defaultTextColor()
        private set
    var bgColor = defaultBgColor()
        private set
    var bgRes = 0
        private set
    var name = ""
        private set
    var goneTime = ""
        private set
    var time = ""
        private set

    private val look = MutableLiveData<ColorSettingKeys>()

    fun textKey(): String = TEXT
    fun bgKey(): String = BG

    fun textColorKey(): Int = 0xFF333333.toInt()
    fun bgResKey(): Int = 0xFFEB5757.toInt()
    fun clockKey(): Int = 0xFFF2994A.toInt()
    fun bgColorKey(): Int = 0xFF27AE60.toInt()
    fun textListKey(): Int = 0xFF2F80ED.toInt()
    fun bgListKey(): Int = 0xFF9B51E0.toInt()

    /** The seven swatch colours, by slot. */
    fun palette(): List<Int> =
        listOf(textColorKey(), -0x1, bgResKey(), clockKey(), bgColorKey(), textListKey(), bgListKey())

    fun defaultTextColor(): Int = textColorKey()
    fun defaultBgColor(): Int = -0x1

    fun setTextColor(color: Int) { textColor = color; changed() }
    fun setBgColor(color: Int) { bgColor = color; changed() }
    fun setBgRes(res: Int) { bgRes = res; changed() }
    fun setName(text: String) { name = text; changed() }
    fun setGoneTime(text: String) { goneTime = text; changed() }
    fun setTime(text: String) { time = text; changed() }

    /** Posts after every change of the look (for the floating clock). */
    fun lookChanges(): LiveData<ColorSettingKeys> = look

    /** The clock tab's refresh signal (the one LinkFlowEditDialog posts to). */
    fun refreshEvent(): LiveData<String> = ClockEvents.refreshEvent

    private fun changed() = look.postValue(this)
}
