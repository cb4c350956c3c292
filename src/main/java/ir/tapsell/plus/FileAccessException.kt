package ir.tapsell.plus

import java.io.File

/**
 * other and reason are optional and default to null.
 */
class FileAccessException(file: File, other: File? = null, reason: String? = null) : FileSystemExceptionBase(file, other, reason)
