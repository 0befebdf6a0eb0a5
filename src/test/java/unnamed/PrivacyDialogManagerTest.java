package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import androidx.fragment.app.FragmentActivity;
import com.privacy.toolprivacydialog.style.YouhaoPrivacyDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The privacy dialog carries the ROM id in its arguments and reports the user's choice. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogManagerTest {
    @Test
    public void agreeIsReportedAndRomIdIsPassed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        YouhaoPrivacyDialog dialog = new YouhaoPrivacyDialog();

        PrivacyDialogManager.showDialog(activity, activity.getSupportFragmentManager(), dialog,
                new PrivacyDialogManager.PrivacyDialogListener() {
                    @Override public void onUserAgreementClick() { events.add("agreement"); }
                    @Override public void onPrivacyLinkClick() { events.add("privacy"); }
                    @Override public void onAgree() { events.add("agree"); }
                    @Override public void onDisagree() { events.add("disagree"); }
                });
        ShadowLooper.idleMainLooper();

        assertEquals(RomUtils2.getRomId(activity), dialog.requireArguments().getString(PrivacyDialogManager.dialogKey));
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("agree"), events);
    }
}
