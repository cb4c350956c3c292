/*
 * Wraps a BufferedReader as an iterable source; each iterator() call returns a new LineIterator
 * bound to this sequence.
 */
package ir.tapsell.plus;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineSequence implements ShuffleSource {

    public final BufferedReader reader;

    public LineSequence(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public final Iterator iterator() {
        return new LineIterator(this);
    }
}
