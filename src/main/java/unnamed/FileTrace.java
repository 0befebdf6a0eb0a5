package unnamed;

import android.util.Log;

import com.calvevan.major.base.utils.CommonApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** A trace of crash messages: to the log, and appended to a file in the app's files directory. */
public class FileTrace {

    private static final String TAG = "FileTrace";
    private static final String FILE_NAME = "crash_trace.log";

    public static void trace(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void write(String message) {
        File file = new File(CommonApp.getInstance().getContext().getFilesDir(), FILE_NAME);
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(System.currentTimeMillis() + " " + message + "\n");
        } catch (IOException e) {
            Log.w(TAG, "can't write " + file, e);
        }
    }
}
