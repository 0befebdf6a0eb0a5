package com.cyridor.yun.major.adcore.web

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvevan.major.business.R

/** A web tab: shows its page in an [XYSdkWebView]; [initViews] runs once the view is made. */
open class XYSdkWebFragment : Fragment() {

    private var url: String? = null

    fun setUrl(url: String?) {
        this.url = url
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_xy_sdk_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /** Loads the tab's page. */
    open fun initViews() {
        val page = url
        if (!TextUtils.isEmpty(page)) {
            view?.findViewById<XYSdkWebView>(R.id.sign_fuli_webview)?.loadUrl(page!!)
        }
    }
}
