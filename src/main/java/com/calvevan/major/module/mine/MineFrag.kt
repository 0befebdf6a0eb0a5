package com.calvevan.major.module.mine

/**
 * The "mine" tab for installs whose launcher can't pin widgets: the [ToolMineFrag] page without its widget items
 * (the add-widget item already stays hidden there; the coin widget's tip too).
 */
class MineFrag : ToolMineFrag() {
    override val showsCoinWidgetTip = false
}
