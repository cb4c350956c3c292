/*
 * Ties a ProtoTimingMessage to three files and loads the data file's contents on demand. readData
 * reads the file once into cachedBytes and then hands out copies. A failed read leaves the cache
 * empty, so a later call tries the file again. isNearExpiry compares the metadata start time with
 * the current clock.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class CachedFileEntry {

    public final File baseFile;

    public final File dataFile;

    public final ProtoTimingMessage metadata;
    public byte[] cachedBytes;
    public final File tempFile;

    public CachedFileEntry(@NonNull ProtoTimingMessage metadata, @NonNull File baseFile, @NonNull File dataFile, @NonNull File tempFile) {
        this.metadata = metadata;
        this.baseFile = baseFile;
        this.tempFile = tempFile;
        this.dataFile = dataFile;
    }

    public final ProtoTimingMessage getMetadata() {
        return this.metadata;
    }

    public final File getTempFile() {
        return this.tempFile;
    }

    public final File getBaseFile() {
        return this.baseFile;
    }

    // The threshold is a fixed hour; the argument is not used.
    public final boolean isNearExpiry(long metadataExpiryAdvanceSeconds) {
        // The start time is compared in seconds, since the clock millis are divided by 1000. For
        // example, a start 1800 s ahead gives 1800 < 3600, so the result is true; a start time
        // already past gives a negative difference and is also true.
        return this.metadata.getStartTime() - (System.currentTimeMillis() / 1000) < 3600L;
    }

    // Reads the data file once in growing chunks and caches its bytes; null if it cannot be read.
    public final byte[] readData() {
        if (this.cachedBytes == null) {
            File file = this.dataFile;
            FileInputStream fileInputStream = null;
            byte[] bArrX0;
            try {
                fileInputStream = new FileInputStream(file);
                // The chunk size starts at 256 bytes and doubles after each non-empty chunk,
                // capped at 8192: 256, 512, 1024, ..., 8192.
                int i = 256;
                ArrayList arrayList = new ArrayList();
                while (true) {
                    int i2 = 0;
                    byte[] bArr = new byte[i];
                    // Fills the current chunk until it is full or read returns -1 at end of file.
                    while (i2 < i) {
                        int i3 = fileInputStream.read(bArr, i2, i - i2);
                        if (i3 == -1) {
                            break;
                        }
                        i2 += i3;
                    }
                    // An empty chunk ends the loop. For example, a 300-byte file gives a full 256
                    // chunk, then 44 bytes in the 512 chunk, then 0 bytes in the 1024 chunk, and
                    // these are joined into 300 bytes.
                    ByteStringView byteStringViewY0 = i2 == 0 ? null : ByteStringView.copyFrom(bArr, 0, i2);
                    if (byteStringViewY0 == null) {
                        // An empty file yields an empty array, not null.
                        bArrX0 = ByteStringView.concat(arrayList).toByteArray();
                        break;
                    } else {
                        arrayList.add(byteStringViewY0);
                        i = Math.min(i + i, 8192);
                    }
                }
            } catch (IOException unused) {
                bArrX0 = null;
            } finally {
                StreamUtils.closeQuietly(fileInputStream);
            }
            // On IOException this stores null, so the next call reopens the file instead of using
            // a cached failure.
            this.cachedBytes = bArrX0;
        }
        byte[] bArr2 = this.cachedBytes;
        if (bArr2 == null) {
            return null;
        }
        // Returns a copy so callers cannot change the cached bytes.
        return Arrays.copyOf(bArr2, bArr2.length);
    }
}
