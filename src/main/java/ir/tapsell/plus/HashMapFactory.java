/*
 * Creates HashMaps with the given initial capacity and load factor 1.0, so a table grows only when
 * full.
 */
package ir.tapsell.plus;

import java.util.HashMap;
import java.util.Map;

public final class HashMapFactory implements MapFactory {
    public HashMapFactory() {}

    @Override
    public final Map createMap(int i) {
        return new HashMap(i, 1.0f);
    }

    public HashMapFactory(int i) {}
}
