/*
 * Wraps a single list reference in a public final field.
 */
package ir.tapsell.plus;

import java.util.List;

public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
