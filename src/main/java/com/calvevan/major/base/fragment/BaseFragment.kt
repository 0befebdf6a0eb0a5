package com.calvevan.major.base.fragment

import androidx.fragment.app.Fragment

/** The app's base for its tab pages. */
open class BaseFragment : Fragment()
