/*
 * Opens a URLConnection on demand, letting callers supply the connection source; opening may throw
 * IOException.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.net.URLConnection;

public interface ConnectionFactory {
    URLConnection openConnection() throws IOException;
}
