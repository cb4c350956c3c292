/*
 * Holds metadata for one zip entry: -1 marks an unknown numeric field and null marks an absent
 * timestamp. The three derived times pick the most precise source present. NTFS filetime comes
 * first, then extended-timestamp seconds, and for modification time only, DOS date and time.
 * withExtendedTimes builds a copy that carries newly read extended timestamps.
 */
package ir.tapsell.plus

class ZipFileEntry(
    val canonicalPath: Path,
    val isDirectory: Boolean = false,
    val comment: String = "",
    val crc: Long = -1,
    val compressedSize: Long = -1,
    val size: Long = -1,
    val compressionMethod: Int = -1,
    val offset: Long = -1,
    val dosLastModifiedAtDate: Int = -1,
    val dosLastModifiedAtTime: Int = -1,
    val ntfsLastModifiedAtFiletime: Long? = null,
    val ntfsLastAccessedAtFiletime: Long? = null,
    val ntfsCreatedAtFiletime: Long? = null,
    val extendedLastModifiedAtSeconds: Int? = null,
    val extendedLastAccessedAtSeconds: Int? = null,
    val extendedCreatedAtSeconds: Int? = null,
) {
    /**
     * A mutable list of child paths that starts empty. withExtendedTimes does not pass it on, so a
     * copy starts with no children.
     */
    val children = ArrayList<Path>()

    val lastModifiedTime: Long?
        get() = when {
            ntfsLastModifiedAtFiletime != null -> ZipTimes.filetimeToEpochMillis(ntfsLastModifiedAtFiletime)
            // toLong() before multiplying avoids Int overflow. For example, 2,000,000,000 seconds
            // × 1000 exceeds Int.MAX_VALUE but fits in a Long as 2,000,000,000,000 ms.
            extendedLastModifiedAtSeconds != null -> extendedLastModifiedAtSeconds.toLong() * 1000
            // The DOS fallback checks only the time field; dosLastModifiedAtDate is passed as it
            // is.
            dosLastModifiedAtTime != -1 -> ZipTimes.dosDateTimeToEpochMillis(dosLastModifiedAtDate, dosLastModifiedAtTime)
            else -> null
        }

    val lastAccessTime: Long?
        get() = when {
            ntfsLastAccessedAtFiletime != null -> ZipTimes.filetimeToEpochMillis(ntfsLastAccessedAtFiletime)
            extendedLastAccessedAtSeconds != null -> extendedLastAccessedAtSeconds.toLong() * 1000
            else -> null
        }

    val creationTime: Long?
        get() = when {
            ntfsCreatedAtFiletime != null -> ZipTimes.filetimeToEpochMillis(ntfsCreatedAtFiletime)
            extendedCreatedAtSeconds != null -> extendedCreatedAtSeconds.toLong() * 1000
            else -> null
        }

    /**
     * Copies every constructor field and replaces only the three extended-seconds values, any of
     * which may be null.
     */
    fun withExtendedTimes(
        extendedLastModifiedAtSeconds: Int?,
        extendedLastAccessedAtSeconds: Int?,
        extendedCreatedAtSeconds: Int?
    ): ZipFileEntry {
        return ZipFileEntry(
            canonicalPath = canonicalPath,
            isDirectory = isDirectory,
            comment = comment,
            crc = crc,
            compressedSize = compressedSize,
            size = size,
            compressionMethod = compressionMethod,
            offset = offset,
            dosLastModifiedAtDate = dosLastModifiedAtDate,
            dosLastModifiedAtTime = dosLastModifiedAtTime,
            ntfsLastModifiedAtFiletime = ntfsLastModifiedAtFiletime,
            ntfsLastAccessedAtFiletime = ntfsLastAccessedAtFiletime,
            ntfsCreatedAtFiletime = ntfsCreatedAtFiletime,
            extendedLastModifiedAtSeconds = extendedLastModifiedAtSeconds,
            extendedLastAccessedAtSeconds = extendedLastAccessedAtSeconds,
            extendedCreatedAtSeconds = extendedCreatedAtSeconds
        )
    }
}
