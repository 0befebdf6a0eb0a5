package unnamed

import android.app.Activity
import android.os.Bundle

/**
 * The user agreement, privacy policy and feedback web pages, opened in the app's web page
 * (route [WEB_PAGE]) with the title and url extras. The pages live under the server base URL.
 */
object AgreementPages {

    const val WEB_PAGE = "/wifi/CommonWebViewActivity"
    const val EXTRA_TITLE = "title"
    const val EXTRA_URL = "url"

    private const val PATH_USER_AGREEMENT = "agreement/user"
    private const val PATH_PRIVACY = "agreement/privacy"
    private const val PATH_FEEDBACK = "feedback"

    /** The feedback page. */
    @JvmStatic
    fun show(activity: Activity) = open(activity, activity.getString(R.string.feedback_title), PATH_FEEDBACK)

    @JvmStatic
    fun openUserAgreement(activity: Activity) = open(activity, activity.getString(R.string.user_agreement_title), PATH_USER_AGREEMENT)

    @JvmStatic
    fun openPrivacy(activity: Activity) = open(activity, activity.getString(R.string.privacy_policy_title), PATH_PRIVACY)

    private fun open(activity: Activity, title: String, path: String) {
        if (activity.isFinishing) return
        val extras = Bundle().apply {
            putString(EXTRA_TITLE, title)
            putString(EXTRA_URL, AppEnvironment.getBaseUrl() + path)
        }
        PageRouter.navigate(WEB_PAGE, extras)
    }
}
