/*
 * Holds one shared instance exposing the JDK's immutable empty map and a zero flag constant.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.Map;

public final class EmptyCollections {
    public static final EmptyCollections INSTANCE = new EmptyCollections();

    public final Map map = Collections.EMPTY_MAP;

    public static final int DEFAULT_FLAGS = 0;
}
