/*
 * Handles one zip extra field, given its header id and data length. Id 1 (zip64) may appear only
 * once. It replaces each of uncompressed size, compressed size and local header offset that equals
 * 0xFFFFFFFF, in that order, with an 8-byte little-endian value from source. Id 10 (NTFS) skips 4
 * reserved bytes and hands the rest to NtfsExtraFieldHandler for the modified, access and create
 * times. Other ids are not read here. All holders are shared with the caller and updated in place.
 */
package ir.tapsell.plus;

import java.io.IOException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ZipExtraFieldHandler extends Lambda implements Function2 {
    /**
     * Shared across calls, so a second zip64 field in the same block is caught.
     */
    public final SerializableHolders.BooleanHolder seen;
    /**
     * Smallest zip64 data length allowed, given by the caller.
     */
    public final long minExtraLength;
    public final SerializableHolders.LongHolder uncompressedSize;
    public final BufferedByteSource source;
    public final SerializableHolders.LongHolder compressedSize;
    public final SerializableHolders.LongHolder localHeaderOffset;
    public final SerializableHolders.GenericHolder modifiedTime;
    public final SerializableHolders.GenericHolder accessTime;
    public final SerializableHolders.GenericHolder createTime;

    public ZipExtraFieldHandler(SerializableHolders.BooleanHolder booleanHolder, long j, SerializableHolders.LongHolder longHolder, BufferedByteSource source, SerializableHolders.LongHolder longHolder2, SerializableHolders.LongHolder longHolder3, SerializableHolders.GenericHolder genericHolder, SerializableHolders.GenericHolder genericHolder2, SerializableHolders.GenericHolder genericHolder3) {
        super(2);
        this.seen = booleanHolder;
        this.minExtraLength = j;
        this.uncompressedSize = longHolder;
        this.source = source;
        this.compressedSize = longHolder2;
        this.localHeaderOffset = longHolder3;
        this.modifiedTime = genericHolder;
        this.accessTime = genericHolder2;
        this.createTime = genericHolder3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            // The first argument is the field's header id and the second its data length in bytes.
            int intValue = ((Number) obj).intValue();
            long jLongValue = ((Number) obj2).longValue();
            BufferedByteSource source = this.source;
            if (intValue != 1) {
                if (intValue == 10) {
                    // The data must hold the 4 reserved bytes; a length of 36 leaves 32 bytes for
                    // the NTFS sub-records.
                    if (jLongValue < 4L) {
                        throw new IOException("bad zip: NTFS extra too short");
                    }
                    source.skip(4L);
                    ZipReader.readExtra(source, (int) (jLongValue - 4L), new NtfsExtraFieldHandler(source, this.modifiedTime, this.accessTime, this.createTime));
                }
            } else {
                SerializableHolders.BooleanHolder booleanHolder = this.seen;
                // Throws on a second zip64 field.
                if (booleanHolder.value) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                booleanHolder.value = true;
                // The flag is set before the length check, so even a rejected short field counts
                // as seen.
                if (jLongValue < this.minExtraLength) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                // Only fields saturated at 0xFFFFFFFF in the header are present in the zip64 extra
                SerializableHolders.LongHolder longHolder = this.uncompressedSize;
                long j = longHolder.value;
                // Only values saturated at 0xFFFFFFFF are read from the extra. If the uncompressed
                // size is 100 and the compressed size is 0xFFFFFFFF, one 8-byte value is read, and
                // it becomes the compressed size.
                if (j == 4294967295L) {
                    j = source.readLongLe();
                }
                longHolder.value = j;
                SerializableHolders.LongHolder longHolder2 = this.compressedSize;
                long j2 = longHolder2.value;
                if (j2 == 4294967295L) {
                    j2 = source.readLongLe();
                }
                longHolder2.value = j2;
                SerializableHolders.LongHolder longHolder3 = this.localHeaderOffset;
                long j3 = longHolder3.value;
                if (j3 == 4294967295L) {
                    j3 = source.readLongLe();
                }
                longHolder3.value = j3;
            }
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
