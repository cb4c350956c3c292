/*
 * List type that offers asList for a plain List view and freeze, which returns a FrozenList.
 */
package ir.tapsell.plus;

import java.util.List;

public interface FrozenList extends List {
    List asList();

    FrozenList freeze();
}
