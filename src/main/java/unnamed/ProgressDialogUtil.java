/*
 * Creates a ProgressDialog for the given context and makes it non-cancelable, so the back key
 * cannot dismiss it. The caller must show and dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.cyridor.yun.component.views.ProgressDialog;

public class ProgressDialogUtil {
    public static AlertDialog createProgressDialog(Context context) {
        long startTime = System.currentTimeMillis();
        AlertDialog loadingCircleDialog = new ProgressDialog(context);
        loadingCircleDialog.setCancelable(false);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851381062L) {
            System.out.println(spendTime + "ms)");
        }
        return loadingCircleDialog;
    }
}
