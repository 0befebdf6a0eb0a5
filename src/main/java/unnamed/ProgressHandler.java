/*
 * Dispatches progress messages on the main looper by their what code: 1 goes to onStart, 2 to
 * onFinish and 3 to onProgress. Each call receives the target along with the current bytes, the
 * content length and the done flag read from the ProgressModel in msg.obj. The target is held
 * weakly, so messages that arrive after it has been collected are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xm.wifi.speedtest.speed.interf.ProgressModel;

import java.lang.ref.WeakReference;

/**
 * 在主线程分发进度消息
 */
public abstract class ProgressHandler extends Handler {
    /**
     * A weak reference keeps queued messages from holding the target in memory after it is no
     * longer in use.
     */
    public final WeakReference<ProgressTarget> mReferenceObj;

    public ProgressHandler(ProgressTarget referenceObj) {
        super(Looper.getMainLooper());
        mReferenceObj = new WeakReference<>(referenceObj);
    }

    @Override
    public void handleMessage(Message msg) {
        // For codes 1 to 3, msg.obj must be a ProgressModel or the cast throws; any other code
        // falls through to the default Handler behavior.
        switch (msg.what) {
            case 1:
                ProgressTarget txtView = mReferenceObj.get();
                if (txtView != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    long currentIndex = progressModel.getCurrentBytes();
                    long totalIndex = progressModel.getContentLength();
                    boolean done = progressModel.isDone();
                    onStart(txtView, currentIndex, totalIndex, done);
                }
                break;
            case 2:
                ProgressTarget txtView2 = mReferenceObj.get();
                if (txtView2 != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    long currentIndex = progressModel.getCurrentBytes();
                    long totalIndex = progressModel.getContentLength();
                    boolean done = progressModel.isDone();
                    onFinish(txtView2, currentIndex, totalIndex, done);
                }
                break;
            case 3:
                ProgressTarget txtView3 = mReferenceObj.get();
                if (txtView3 != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    long currentIndex = progressModel.getCurrentBytes();
                    long totalIndex = progressModel.getContentLength();
                    boolean done = progressModel.isDone();
                    onProgress(txtView3, currentIndex, totalIndex, done);
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }

    public abstract void onProgress(ProgressTarget t, long progress, long max, boolean odd);

    public abstract void onFinish(ProgressTarget t, long progress, long max, boolean odd);

    public abstract void onStart(ProgressTarget t, long progress, long max, boolean odd);
}
