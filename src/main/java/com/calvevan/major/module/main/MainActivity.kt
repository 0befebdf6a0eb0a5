package com.calvevan.major.module.main

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calvevan.major.R
import com.calvevan.major.module.main.bean.MainTabBean
import unnamed.MainTabPresenter
import unnamed.PageRouter
import unnamed.StringDecoder
import unnamed.TabView

/** The main screen: the tab bar and the page of the selected tab, as [MainTabPresenter] builds them. */
class MainActivity : AppCompatActivity(), TabView {

    private lateinit var presenter: MainTabPresenter
    private lateinit var tabBar: LinearLayout
    private lateinit var guideView: TextView
    private var fragments: List<Fragment> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_tabs)
        tabBar = findViewById<LinearLayout>(R.id.main_tab_bar)!!
        guideView = findViewById<TextView>(R.id.main_tab_guide)!!
        presenter = MainTabPresenter(this, this)
        presenter.refreshTabs()
    }

    override fun setTabs(tabs: List<MainTabBean>?, hasTabs: Boolean) {
        val pages = presenter.createFragments(tabs) ?: return
        fragments = pages
        tabBar.removeAllViews()
        pages.forEachIndexed { index, page ->
            val item = TextView(this)
            // the tab's title, under the key MainTabPresenter.createFragments puts it
            item.text = page.arguments?.getString(StringDecoder.decode(""))
            item.setPadding(24, 24, 24, 24)
            item.setOnClickListener { select(index) }
            tabBar.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        if (pages.isNotEmpty()) select(presenter.homeIndex.takeIf { it in pages.indices } ?: 0)
    }

    private fun select(index: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.main_tab_content, fragments[index]).commitAllowingStateLoss()
        presenter.updateTabFlags(index)
    }

    /** Opens the page of a route: a fragment's shows in the content area, an activity's starts its screen. */
    fun navigate(path: String) {
        val page = PageRouter.navigate(path)
        if (page is Fragment) {
            supportFragmentManager.beginTransaction().replace(R.id.main_tab_content, page).commitAllowingStateLoss()
        }
    }

    override fun show() {
        tabBar.visibility = View.VISIBLE
    }

    override fun setGuideVisible(visible: Boolean) {
        guideView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTimes(times: Int) {
        guideView.text = times.toString()
    }
}
