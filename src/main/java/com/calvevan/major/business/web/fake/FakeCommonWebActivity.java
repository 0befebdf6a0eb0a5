package com.calvevan.major.business.web.fake;

import com.cyridor.yun.major.adcore.web.XYWebActivity;

/** The web page the JS action router opens for the tool pages: the common ad-aware web activity with its web extras. */
public class FakeCommonWebActivity extends XYWebActivity {
}
