/*
 * Exposes an Iterator as a List that fills its backing list on demand. get pulls from the source
 * only until the requested index exists, while size drains the whole source first. Pulled items
 * stay in the backing list, so later calls reuse them and the source is read at most once per
 * item.
 */
package ir.tapsell.plus;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class LazyList extends AbstractList {
    public static final Logger logger = Logger.of(LazyList.class);
    public final List list;
    public final Iterator source;

    public LazyList(List list, Iterator source) {
        this.list = list;
        this.source = source;
    }

    @Override
    public final Object get(int i) {
        // Loads one more item at a time until index i is present. Past the end of
        // source it throws NoSuchElementException, not IndexOutOfBoundsException.
        while (this.list.size() <= i) {
            // For example, with 2 items loaded, get(4) pulls three more before it reads index 4. A
            // negative index skips the loop and fails inside list.get.
            if (!this.source.hasNext()) {
                throw new NoSuchElementException();
            }
            this.list.add(this.source.next());
        }
        return this.list.get(i);
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this, 1);
    }

    @Override
    public final int size() {
        Logger log = logger;
        log.debug("potentially expensive size() call");
        log.debug("blowup running");

        // Drains every remaining item, so after this get never reads the source again.
        while (this.source.hasNext()) {
            this.list.add(this.source.next());
        }

        return this.list.size();
    }
}
