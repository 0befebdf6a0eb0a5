package com.calvevan.major.module.mine

import com.calvevan.major.base.fragment.BaseFragment

/** The "mine" tab for installs whose launcher can't pin widgets (the tool variant is [ToolMineFrag]). */
class MineFrag : BaseFragment()
