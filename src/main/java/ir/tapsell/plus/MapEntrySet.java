/*
 * Backs both the entry view and the key view of a SortedLinkedMap: kind 0 selects entry behaviour,
 * and any other value selects key behaviour. Every operation reads or writes the held map
 * directly, so changes made through this set show in the map and changes to the map show here.
 */
package ir.tapsell.plus;

import j$.util.Objects;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {
    public final int kind;
    public final SortedLinkedMap map;

    public MapEntrySet(SortedLinkedMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    public final void clear() {
        switch (this.kind) {
            // Both views clear the whole map.
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // An entry matches only when its key is found and the stored value equals the
                // entry's value under Objects.equals, so a null value matches a stored null. A
                // null key is never looked up and counts as absent.
                if (obj instanceof Map.Entry) {
                    SortedLinkedMap map = this.map;
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    MapNode node = null;
                    if (key != null) {
                        try {
                            node = map.findNode(key, false);
                        } catch (ClassCastException e) {
                            // a key of a foreign type is not in the map
                            node = null;
                        }
                    }
                    if (node != null && Objects.equals(node.value, entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                // In the key view, membership is a plain key lookup.
                return this.map.containsKey(obj);
        }
    }

    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The iterator gets kind 0 here and kind 1 otherwise, so any nonzero kind iterates
                // the same way as kind 1.
                return new LinkedMapIterator(this.map, 0);
            default:
                return new LinkedMapIterator(this.map, 1);
        }
    }

    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    SortedLinkedMap map = this.map;
                    Object key = entry.getKey();
                    MapNode node = null;
                    if (key != null) {
                        try {
                            node = map.findNode(key, false);
                        } catch (ClassCastException e) {
                            // a key of a foreign type is not in the map
                            node = null;
                        }
                    }
                    // A key that matches with a different value counts as no match. For example,
                    // with the map {a=1}, removing the entry a=2 returns false and keeps a=1.
                    if (node == null || !Objects.equals(node.value, entry.getValue())) {
                        node = null;
                    }
                    if (node != null) {
                        map.removeNode(node, true);
                        return true;
                    }
                }
                return false;
            default:
                SortedLinkedMap map = this.map;
                MapNode node = null;
                if (obj != null) {
                    try {
                        node = map.findNode(obj, false);
                    } catch (ClassCastException e) {
                        // a key of a foreign type is not in the map
                    }
                }
                // Removing through the key view deletes the whole mapping for that key and returns
                // true only when a node was found.
                if (node != null) {
                    map.removeNode(node, true);
                }
                if (node != null) {
                    return true;
                }
                return false;
        }
    }

    public final int size() {
        switch (this.kind) {
            case 0:
                // Both views hold one element per mapping, so both report the map's count.
                return this.map.count;
            default:
                return this.map.count;
        }
    }
}
