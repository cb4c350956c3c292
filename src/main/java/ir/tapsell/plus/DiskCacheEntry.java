/*
 * Adds no behaviour; passes both files, the message and the code straight to
 * FileSystemExceptionBase.
 */
package ir.tapsell.plus;

import java.io.File;

public final class DiskCacheEntry extends FileSystemExceptionBase {
    public DiskCacheEntry(File file, File file2, String str, int i, ConstructorMarker marker) {
        super(file, file2, str, i, marker);
    }
}
