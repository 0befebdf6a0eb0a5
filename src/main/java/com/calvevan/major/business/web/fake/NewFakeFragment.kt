package com.calvevan.major.business.web.fake

import com.cyridor.yun.major.adcore.web.XYSdkWebFragment

/** A web tab with no page of its own kind: shows the tab's URL. */
class NewFakeFragment : XYSdkWebFragment()
