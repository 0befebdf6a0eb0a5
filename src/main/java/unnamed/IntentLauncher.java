/*
 * Starts an intent by handing it, with the context and the running device's SDK level, to
 * CompatStarter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class IntentLauncher {
	@SuppressLint("WrongConstant")
	public static void start(Context context, Intent intent) {
		CompatStarter.start(context, intent, Build.VERSION.SDK_INT);
	}
}
