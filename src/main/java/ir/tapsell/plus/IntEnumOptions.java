/*
 * Indexed read access to int values, with count, type info and packed flag.
 */
package ir.tapsell.plus;

import java.util.List;

public interface IntEnumOptions extends Parcelable2 {
    int getValueAt(int index);

    int getCount();

    EnumValue2 getTypeInfo();

    List<Integer> getValuesList();

    boolean isPacked();
}
