package com.blizzard.tool.base.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A page built on AbstractActivity shows its binding, then runs initView, initData, setListeners in order. */
@RunWith(RobolectricTestRunner::class)
class AbstractActivityTest {

    class PageBinding(private val root: FrameLayout) : ViewBinding {
        override fun getRoot(): View = root
    }

    class Page : AbstractActivity<PageBinding>() {
        val calls = ArrayList<String>()
        override fun inflateBinding(inflater: LayoutInflater) = PageBinding(FrameLayout(this))
        override fun initView() { calls.add("initView:" + (binding.root.parent != null)) }
        override fun initData() { calls.add("initData") }
        override fun setListeners() { calls.add("setListeners") }
    }

    @Test
    fun showsBindingThenRunsHooksInOrder() {
        val page = Robolectric.buildActivity(Page::class.java).setup().get()
        assertEquals(listOf("initView:true", "initData", "setListeners"), page.calls)
        assertSame(page.binding.root, page.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }
}
