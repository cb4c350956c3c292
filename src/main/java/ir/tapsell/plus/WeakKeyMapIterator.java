/*
 * Walks a WeakKeyConcurrentMap slot by slot and yields transform(key, value) for each slot whose
 * key is still reachable and whose value is set. It works one entry ahead: the constructor and
 * every next call run advance. advance leaves currentKey and currentValue on the next live slot,
 * or leaves index at capacity when none remain, so hasNext only compares index with capacity.
 * Removal is not supported.
 */
package ir.tapsell.plus;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WeakKeyMapIterator implements Iterator, IteratorMarker {
    public int index;
    public final WeakKeyConcurrentMap map;
    public Object currentKey;
    public Object currentValue;
    public final Lambda transform;

    public WeakKeyMapIterator(WeakKeyConcurrentMap weakKeyConcurrentMap, Function2 function) {
        this.map = weakKeyConcurrentMap;
        this.transform = (Lambda) function;
        // Starting at -1 lets the first advance examine slot 0.
        this.index = -1;
        advance();
    }

    // Moves to the next slot whose key is still reachable and whose value is set.
    public final void advance() {
        Object value;
        while (true) {
            int i = this.index + 1;
            this.index = i;
            WeakKeyConcurrentMap map = this.map;
            // Running past the last slot ends the walk with index at capacity, which makes hasNext
            // false; currentValue is left as it was.
            if (i >= map.capacity) {
                return;
            }
            Reference reference = (KeyReference) map.keyRefs.get(i);
            if (reference == null) {
                continue;
            }
            Object key = reference.get();
            // A cleared weak reference means the key is gone, so the slot is skipped.
            if (key == null) {
                continue;
            }
            this.currentKey = key;
            value = map.values.get(this.index);
            // A value may be stored wrapped in a ValueBox, and the inner value is what the
            // transform receives.
            if (value instanceof ValueBox) {
                value = ((ValueBox) value).value;
            }
            // A slot with a live key but a null value is also skipped; for example, a null value
            // in slot 2 moves the walk on to slot 3.
            if (value != null) {
                break;
            }
        }
        this.currentValue = value;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.map.capacity;
    }

    @Override
    public final void remove() {
        CollectionErrors.throwUnsupported();
        throw null;
    }

    @Override
    public final Object next() {
        if (this.index < this.map.capacity) {
            // The result is built before advance, because advance overwrites currentKey and
            // currentValue with the next entry.
            Object invoke = ((Function2) this.transform).invoke(this.currentKey, this.currentValue);
            advance();
            return invoke;
        }
        throw new NoSuchElementException();
    }
}
