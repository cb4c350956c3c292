/*
 * Crash-report file entry holding a filename and raw bytes, with value equality against any
 * FileEntry: names must match and the arrays must hold the same bytes in the same order.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class FileData extends CrashReport.FilesPayload.FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileData(String filename, byte[] contents) {
        super(0);
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final byte[] getContents() {
        return this.contents;
    }

    @Override
    public final String getFilename() {
        return this.filename;
    }

    @Override
    public final String toString() {
        // Each byte prints as a signed decimal, so large contents give very long strings.
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CrashReport.FilesPayload.FileEntry)) {
            return false;
        }
        CrashReport.FilesPayload.FileEntry other = (CrashReport.FilesPayload.FileEntry) obj;
        // Another FileData's array is read directly, any other entry's through getContents;
        // this.filename must be non-null or equals throws.
        return this.filename.equals(other.getFilename()) && Arrays.equals(this.contents, other instanceof FileData ? ((FileData) other).contents : other.getContents());
    }

    @Override
    public final int hashCode() {
        // Built only from the name and the byte content, so entries equal under equals hash alike.
        return ((this.filename.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents);
    }
}
