/*
 * Adapts a Map to KeyedSource: lookup ignores the int argument and returns the entry stored under
 * the string key, or null.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import java.util.Map;

public final class MapKeyedSource implements KeyedSource {

    public final Map map;

    public MapKeyedSource(Map map) {
        this.map = map;
    }

    @Override
    @Nullable
    public final SourceEntry lookup(int i, String str) {
        return (SourceEntry) map.get(str);
    }
}
