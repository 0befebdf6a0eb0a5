package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.cyridor.yun.component.views.ProgressDialog;

public class ProgressDialogUtil {
    public static AlertDialog createProgressDialog(Context context) {
        long l2 = System.currentTimeMillis();
        AlertDialog loadingCircleDialog = new ProgressDialog(context);
        loadingCircleDialog.setCancelable(false);
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1722851381062L) {
            System.out.println(l3 + "ms)");
        }
        return loadingCircleDialog;
    }
}
