// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.constant.RefreshState (the 1.x package is not
// served by Maven Central): the states a pull-to-refresh layout goes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
