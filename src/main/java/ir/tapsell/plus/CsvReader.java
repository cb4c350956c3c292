/*
 * RecordSource that passes every query straight to RecordLookup.find with the same three
 * arguments; both constructors do nothing.
 */
package ir.tapsell.plus;

import java.util.List;

public final class CsvReader implements RecordSource {
    public CsvReader() {
    }

    @Override
    public final List query(String raw, boolean includesHeader, boolean strict) throws RecordLookupException {
        return RecordLookup.find(raw, includesHeader, strict);
    }

    public CsvReader(int i) {
    }
}
