/*
 * Static forwarders that return a RowSortedTable's row key set and row map through its rowKeySet_2
 * and rowMap_2 methods.
 */
package ir.tapsell.plus;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

public abstract class TableViews {
    public static Set rowKeySet(RowSortedTable table) {
        return table.rowKeySet_2();
    }

    public static Map rowMap(RowSortedTable table) {
        return table.rowMap_2();
    }
}
