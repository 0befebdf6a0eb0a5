package com.xm.module_fake.device.vm

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel

/** The device page's model: the phone's brand, model, maker and Android version. */
class FakeDeviceViewModel : ViewModel() {

    class DeviceInfo(
        private val brand: String,
        private val model: String,
        private val manufacturer: String,
        private val version: String
    ) {
        fun brand() = brand
        fun model() = model
        fun manufacturer() = manufacturer
        fun version() = version
    }

    fun getDeviceInfo(context: Context): DeviceInfo =
        DeviceInfo(Build.BRAND, Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE)
}
