package com.calvevan.major.module.mine

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.base.bean.TablePlaqueConfigBean
import com.zensaza.toolwidgets.widgets.GreenPackageWidget
import unnamed.HomeApi

/**
 * The "mine" tab's data: the tab's plaque (interstitial) config from the server, and whether the coin
 * widget is on the home screen.
 */
class MineViewModel(application: Application) : AndroidViewModel(application) {

    val plaqueLiveData = MutableLiveData<List<TablePlaqueConfigBean>>()
    val coinLiveData = MutableLiveData<Boolean>()

    fun loadData() {
        HomeApi.getPlaqueConfig(object : IResponse<List<TablePlaqueConfigBean>> {
            override fun onSuccess(data: List<TablePlaqueConfigBean>?) {
                if (!data.isNullOrEmpty()) plaqueLiveData.postValue(data)
            }

            override fun onFailure(code: String?, message: String?) {
            }
        })
        refreshCoin()
    }

    /** The user's part of the page is the coin widget state. */
    fun refreshUser() = refreshCoin()

    fun refreshCoin() {
        val app = getApplication<Application>()
        val ids = AppWidgetManager.getInstance(app)?.getAppWidgetIds(ComponentName(app, GreenPackageWidget::class.java))
        coinLiveData.postValue(ids != null && ids.isNotEmpty())
    }

    /** Settings come with the server's plaque config. */
    fun refreshSettings() = loadData()
}
