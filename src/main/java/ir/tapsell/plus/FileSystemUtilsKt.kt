package ir.tapsell.plus

import java.io.IOException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

/**
 * Check if said file is part of a looped Symlink
 * @return true if is part of a symlink loop
 */
fun FileNode.isSymlinkLoop(): Boolean {
    // Walks every ancestor, and a match with any of them means a symlink leads back up the tree.
    var c = parent
    while (c != null) {
        val key1 = c.key
        val key2 = key

        // File keys are compared only when both exist; otherwise isSameFile decides, and I/O or
        // security errors count as no match.
        if (key1 != null && key2 != null) {
            if (key1 == key2)
                return true
        } else {
            // no file key available, compare the paths instead
            try {
                if (Files.isSameFile(c.path, path))
                    return true
            } catch (e: IOException) {
                // do nothing
            } catch (e: SecurityException) {
                //do nothing
            }
        }
        c = c.parent
    }
    return false
}

fun Path.readFileKey(vararg options: LinkOption): Any? {
    return try {
        Files.readAttributes(
            this,
            BasicFileAttributes::class.java,
            *options
        ).fileKey()
    } catch (t: Throwable) {
        // Any failure yields null, the same result as a file system that offers no file key.
        null
    }
}
