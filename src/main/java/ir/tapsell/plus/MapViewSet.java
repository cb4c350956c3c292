/*
 * Presents a backing map's entries as a Set, with kind choosing the map type: 0 EntryTable, 1
 * ArraySortedMap, 2 CompactSortedMap, 3 SortedEntryMap, 4 SmallEntryMap. For kinds 1 to 4, add,
 * remove, contains and clear go straight to the map, and an entry is matched by looking up its key
 * and comparing the value. Kind 0 supplies only size and iterator, so its other operations use the
 * AbstractSet defaults, which walk the iterator. Changes made through this set are written to the
 * backing map.
 */
package ir.tapsell.plus;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapViewSet extends AbstractSet {
    public final int kind;
    /**
     * Cast to the concrete type for kind on each call; a map of another type throws
     * ClassCastException on first use.
     */
    public final AbstractMap backingMap;

    public MapViewSet(AbstractMap abstractMap, int i) {
        this.kind = i;
        this.backingMap = abstractMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean add(Object obj) {
        boolean z;
        switch (this.kind) {
            case 1:
                // The argument must be a Map.Entry with a Comparable key, or the casts throw
                // ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    z = false;
                } else {
                    ((ArraySortedMap) this.backingMap).putEntry((Comparable) entry.getKey(), entry.getValue());
                    z = true;
                }
                return z;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (contains(entry2)) {
                    z = false;
                } else {
                    ((CompactSortedMap) this.backingMap).putEntry((Comparable) entry2.getKey(), entry2.getValue());
                    z = true;
                }
                return z;
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                if (contains(entry3)) {
                    z = false;
                } else {
                    ((SortedEntryMap) this.backingMap).putEntry((Comparable) entry3.getKey(), entry3.getValue());
                    z = true;
                }
                return z;
            case 4:
                Map.Entry entry4 = (Map.Entry) obj;
                if (contains(entry4)) {
                    z = false;
                } else {
                    ((SmallEntryMap) this.backingMap).putEntry((Comparable) entry4.getKey(), entry4.getValue());
                    z = true;
                }
                return z;
            default:
                // Kind 0 and kinds above 4 use AbstractCollection.add, which throws
                // UnsupportedOperationException.
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public void clear() {
        switch (this.kind) {
            case 1:
                ((ArraySortedMap) this.backingMap).clear();
                return;
            case 2:
                ((CompactSortedMap) this.backingMap).clear();
                return;
            case 3:
                ((SortedEntryMap) this.backingMap).clear();
                return;
            case 4:
                ((SmallEntryMap) this.backingMap).clear();
                return;
            default:
                // The default clear removes each entry through the iterator.
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object obj2 = ((ArraySortedMap) this.backingMap).get(key);
                Object value = entry.getValue();
                return obj2 == value || (obj2 != null && obj2.equals(value));
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                Object key2 = entry2.getKey();
                Object obj3 = ((CompactSortedMap) this.backingMap).get(key2);
                Object value2 = entry2.getValue();
                return obj3 == value2 || (obj3 != null && obj3.equals(value2));
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                Object key3 = entry3.getKey();
                Object obj4 = ((SortedEntryMap) this.backingMap).get(key3);
                Object value3 = entry3.getValue();
                return obj4 == value3 || (obj4 != null && obj4.equals(value3));
            case 4:
                Map.Entry entry4 = (Map.Entry) obj;
                Object key4 = entry4.getKey();
                Object obj5 = ((SmallEntryMap) this.backingMap).get(key4);
                Object value4 = entry4.getValue();
                return obj5 == value4 || (obj5 != null && obj5.equals(value4));
            default:
                // The default contains walks the iterator and compares entries with equals.
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        switch (this.kind) {
            case 0:
                // Counts only the entries whose value is present.
                EntryStoreIterator it = new EntryStoreIterator(((EntryTable) this.backingMap).entries, 0);
                int i = 0;
                while (it.hasNext()) {
                    // An entry stored with an absent value adds nothing; for example, three
                    // entries with one absent give 2.
                    if (TableEntry.isPresent(((TableEntry) it.next()).value)) {
                        i++;
                    }
                }
                return i;
            case 1:
                return ((ArraySortedMap) this.backingMap).size();
            case 2:
                return ((CompactSortedMap) this.backingMap).size();
            case 3:
                return ((SortedEntryMap) this.backingMap).size();
            // Every kind other than 0 to 3 is read as a SmallEntryMap, whereas add and remove
            // treat only kind 4 that way.
            default:
                return ((SmallEntryMap) this.backingMap).size();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        // The sorted kinds share SortedMapEntryIterator with a variant number one below kind: kind
        // 1 passes 0 and kind 4 passes 3.
        switch (this.kind) {
            case 0:
                return new EntryTableIterator((EntryTable) this.backingMap);
            case 1:
                return new SortedMapEntryIterator((ArraySortedMap) this.backingMap, 0);
            case 2:
                return new SortedMapEntryIterator((CompactSortedMap) this.backingMap, 1);
            case 3:
                return new SortedMapEntryIterator((SortedEntryMap) this.backingMap, 2);
            default:
                return new SortedMapEntryIterator((SmallEntryMap) this.backingMap, 3);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    ((ArraySortedMap) this.backingMap).remove(entry.getKey());
                    return true;
                }
                return false;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (contains(entry2)) {
                    ((CompactSortedMap) this.backingMap).remove(entry2.getKey());
                    return true;
                }
                return false;
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                if (contains(entry3)) {
                    ((SortedEntryMap) this.backingMap).remove(entry3.getKey());
                    return true;
                }
                return false;
            case 4:
                Map.Entry entry4 = (Map.Entry) obj;
                if (contains(entry4)) {
                    ((SmallEntryMap) this.backingMap).remove(entry4.getKey());
                    return true;
                }
                return false;
            default:
                // Kind 0 uses AbstractCollection.remove, which finds the entry by iterating and
                // removes it through the iterator.
                return super.remove(obj);
        }
    }
}
