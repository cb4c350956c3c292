/*
 * A Source that forwards seek, readInto, position, bufferedEnd and hasData unchanged to the
 * wrapped source, so its reads and positions are exactly those of delegate. It also keeps the
 * given list, converted by ksa.f0, in items.
 */
package ir.tapsell.plus;

import java.util.List;

public final class FilteredDelegate implements Source {
    public final Source delegate;
    public final ksa items;

    public FilteredDelegate(Source source, List list) {
        this.delegate = source;
        this.items = ksa.f0(list);
    }

    @Override // ir.tapsell.plus.Source
    public final void seek(long j) {
        this.delegate.seek(j);
    }

    @Override // ir.tapsell.plus.Source
    public final boolean readInto(Buffer buffer) {
        return this.delegate.readInto(buffer);
    }

    @Override // ir.tapsell.plus.Source
    public final long position() {
        return this.delegate.position();
    }

    @Override // ir.tapsell.plus.Source
    public final long bufferedEnd() {
        return this.delegate.bufferedEnd();
    }

    @Override // ir.tapsell.plus.Source
    public final boolean hasData() {
        return this.delegate.hasData();
    }
}
