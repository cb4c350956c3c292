/*
 * Kotlin FileSystemException subtype taking a file, an optional second file and a reason.
 */
package ir.tapsell.plus

import java.io.File
import kotlin.io.FileSystemException

class FileAccessException(file: File, other: File? = null, reason: String? = null) : FileSystemException(file, other, reason)
