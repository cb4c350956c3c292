/*
 * Source of record lists queried by key, with one shared CsvReader as DEFAULT.
 */
package ir.tapsell.plus;

import java.util.List;

public interface RecordSource {

    RecordSource DEFAULT = new CsvReader(0);

    List<?> query(String key, boolean r, boolean b) throws FetchException;

}
