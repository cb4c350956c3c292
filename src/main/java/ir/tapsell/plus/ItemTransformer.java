/*
 * Declares one operation that turns a list of Bar items into a list of Bar items.
 */
package ir.tapsell.plus;

import java.util.List;

public interface ItemTransformer {
    List<Bar> transform(List<Bar> items);
}
