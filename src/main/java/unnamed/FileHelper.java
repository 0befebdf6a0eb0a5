/*
 * Instance methods that wrap java.io.File construction, the existence check and the length lookup.
 */
package unnamed;

import java.io.File;

public class FileHelper {
    public File newFile(String path) {
        return new File(path);
    }

    public boolean fileExists(File file) {
        return file.exists();
    }

    public long fileLength(File file) {
        return file.length();
    }
}
