/*
 * A pass-through screen: during data setup it records two tracking events, opens the agreement
 * pages and then finishes itself, so it never waits for user input and sets no listeners.
 */
package com.calvevan.major.business.shortcut.ui

import android.view.LayoutInflater
import android.view.View
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.business.databinding.ActivityFeedbackJumpBinding
import unnamed.AgreementPages
import unnamed.EventTracker
import unnamed.StringDecoder

class FeedbackJumpActivity : AbstractActivity<ActivityFeedbackJumpBinding>() {
    private val viewCache = mutableMapOf<Int, View>()

    override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackJumpBinding {
        return ActivityFeedbackJumpBinding.inflate(inflater)
    }

    override fun initData() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        EventTracker.track(StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        AgreementPages.show(this)
        // This runs right after show(this), so this screen closes in the same step that hands off
        // to the agreement pages.
        finish()
    }

    override fun setListeners() {
    }

}
