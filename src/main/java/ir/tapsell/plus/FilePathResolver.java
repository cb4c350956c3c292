/*
 * Returns the path of a child named str under the given directory.
 */
package ir.tapsell.plus;

import java.io.File;

public final class FilePathResolver {
    public static String resolvePath(FileStore fileStore, File file, String str) {
        FileStoreDefaults defaults = FileStoreDefaults.INSTANCE;
        // For example, directory "cache" and name "a.bin" give "cache/a.bin" on Unix-style
        // systems.
        return new File(file, str).getPath();
    }
}
