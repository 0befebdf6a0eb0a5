/*
 * Decides whether a permission request is needed and reports the outcome to the callback through
 * PermissionResult. If Platform says a request is needed, it posts RequestPermissionTask to
 * Platform.handler; otherwise it reports authorized or unauthorized directly on the running
 * thread.
 */
package com.zx.a.store;

import android.app.Activity;
import android.os.Handler;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

/**
 * 检查是否需要进行权限请求
 */
public class PermissionCheckTask implements Runnable {

	public final PermissionCallback callback;
	public final Activity activity;

	/**
	 * The sdk argument is accepted but not stored.
	 */
	public PermissionCheckTask(Sdk sdk, PermissionCallback callback, Activity activity) {
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			PermissionResult result = new PermissionResult(callback);
			Handler handler = Platform.handler;
			Platform platform = Platform.Holder.instance;
			if (platform.needsPermissionRequest()) {
				handler.post(new RequestPermissionTask(platform, activity, result));
			} else {
				if (platform.isAuthorized()) {
					result.onAuthorized();
				} else {
					result.onUnauthorized();
				}
			}
		} catch (Throwable e) {
			// Errors are reported, not rethrown, so the callback may receive no result at all.
			ErrorReporter.report(e, Strings.newBuilder(StringDecoder.decode("")));
		}
	}
}
