/*
 * Appends text lines to a named file in the app's external files directory on a ThreadUtils IO
 * background task. write only queues the task and returns at once. The task gets the application
 * Context from IModuleSceneAdService through ServiceLocator2, checks the file's size, and then
 * appends. The file name comes from the constructor, or from a decoded default when the name given
 * is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.io.File;

public class FileLogger {

    public static final String DEFAULT_NAME = StringDecoder.decode("");

    public final String name;

    public FileLogger(@Nullable String name) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the decoded default
        // name.
        if (TextUtils.isEmpty(name)) {
            this.name = StringDecoder.decode("");
        } else {
            this.name = name;
        }
    }

    /**
     * The background task reads the name through this static accessor, which returns the field as
     * it stands.
     */
    public static String getName(FileLogger FileLogger) {
        long start = System.currentTimeMillis();
        String name = FileLogger.name;
        long end = System.currentTimeMillis() - start;
        if(end > 1722851383544L) System.out.println( end + "");
        return name;
    }

    public void write(String content) {
        long start = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long start = System.currentTimeMillis();
                Context context = ServiceLocator2.getService(IModuleSceneAdService.class).getApplication();
                // When no application Context is available, the line is dropped: nothing is
                // written and no error is raised.
                if (context == null) {
                    long end = System.currentTimeMillis() - start;
                    if(end > 1722851383544L) System.out.println( end + "");
                    return null;
                }
                File file = new File(context.getExternalFilesDir(StringDecoder.decode("")), getName(FileLogger.this));
                long length = FileUtils.getLength(file);
                // 268435456 is 256 × 1024 × 1024 bytes. A file larger than that is deleted before
                // appending, so the append below starts a new file that begins with this line.
                if (file.exists() && length > 268435456L) {//文件存在且大于256M
                    FileUtils.delete(file.getPath());
                }

                // Append mode is true, and the added "\n" makes each write call one line in the
                // file.
                FileIOUtils.writeFileFromString(file, content + "\n", true);
                long end = System.currentTimeMillis() - start;
                if(end > 1722851383544L) System.out.println( end + "");
                return null;
            }
            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis() - start;
                if(end > 1722851383544L) System.out.println( end + "");
            }
            @Override
            public void onCancel() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis() - start;
                if(end > 1722851383544L) System.out.println( end + "");
            }
            @Override
            public void onFail(Throwable t) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis() - start;
                if(end > 1722851383544L) System.out.println( end + "");
            }
        });
        long end = System.currentTimeMillis() - start;
        if(end > 1722851383544L) System.out.println( end + "");
    }
}
