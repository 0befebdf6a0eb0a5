/*
 * Runs as a Runnable that applies the configured post-processor to an already decoded bitmap and
 * then hands the result on for display. The new DisplayBitmapTask is tagged as loaded from the
 * memory cache. It is passed to LoadAndDisplayImageTask.询波 together with the options' display
 * executor, the handler and the engine.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class PostProcessDisplayTask implements Runnable {

    public final Bitmap bitmap;
    public final Handler handler;
    public final ImageLoadingInfo loadingInfo;
    public final ImageEngine engine;

    public PostProcessDisplayTask(ImageEngine engine, Bitmap bitmap, ImageLoadingInfo loadingInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        Logger.info("PostProcess image before displaying [%s]", loadingInfo.uri);
        // The bitmap returned by the post-processor is what gets displayed, not the original
        // field.
        Bitmap processedBitmap = loadingInfo.options.getPostProcessor().process(bitmap);
        DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, loadingInfo, engine, LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.询波(displayBitmapTask, loadingInfo.options.getDisplayExecutor(), handler, engine);
    }
}
