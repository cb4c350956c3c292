package ir.tapsell.plus;

import java.io.File;

/**
 * Single-method source of a File; the implementation decides which file.
 */
public interface FileProvider2 {
    File getFile();
}
