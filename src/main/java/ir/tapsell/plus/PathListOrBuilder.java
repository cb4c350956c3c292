/*
 * Read access to a repeated string paths field, as text or bytes.
 */
package ir.tapsell.plus;

import java.util.List;

public interface PathListOrBuilder extends MessageOrBuilder {
    String getPaths(int i);

    ByteString getPathsBytes(int i);

    int getPathsCount();

    List<String> getPathsList();
}
