package com.calvevan.major.base.utils

import android.app.Application
import android.content.Context

/** Holds the app's Application, handed over by the Application's onCreate. */
class CommonApp private constructor() {

    private var application: Application? = null

    fun init(app: Application) {
        application = app
    }

    fun getApplication(): Application =
        application ?: throw IllegalStateException("CommonApp.init(Application) was not called")

    fun getContext(): Context = getApplication()

    fun getAppContext(): Context = getApplication().applicationContext

    val context: Context
        @JvmName("context") get() = getContext()

    companion object {
        private val INSTANCE = CommonApp()

        @JvmStatic
        fun getInstance(): CommonApp = INSTANCE

        val instance: CommonApp
            @JvmName("instance") get() = INSTANCE

        val app: CommonApp
            @JvmName("app") get() = INSTANCE
    }
}
