package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.calvevan.major.base.utils.CommonApp

/** Pages the web pages open: privacy and feedback (the app's web pages) and the app's own details. */
object PageLauncher {

    fun openPrivacySecurity(activity: Activity) = AgreementPages.openPrivacy(activity)

    fun openFeedback(activity: Activity, source: String) = AgreementPages.show(activity)

    /** The app has no about page of its own: the system's page of the app (name, version, permissions). */
    fun openAbout() {
        val app = CommonApp.getInstance().getApplication()
        app.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
