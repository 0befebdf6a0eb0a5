package com.xm.wifi.app

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xm.wifi.R

/** The launcher: a splash screen (the app's name, the splash ad's container) that runs the start flow, [LaunchSplash]. */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.addView(TextView(this).apply { setText(R.string.app_name) })
        setContentView(container)
        LaunchSplash(this, container).attach(this)
    }
}
