/*
 * Encodes and decodes a table of named fields. The layout is a class name, a one-byte field count,
 * one access-flag byte per field, every field name, and then every descriptor payload. One
 * constructor builds the table from TypedValue2 entries, the other parses the same layout from a
 * byte array at an offset, and toByteArray writes it into an array sized by byteSize.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public class FieldTable extends Packet {

    public final StringField className;
    /**
     * Only the low 8 bits are written, and the parser reads them back as 0 to 255.
     */
    public final int fieldCount;
    public final int[] accessFlags;
    public final StringField[] fieldNames;
    public final PayloadBuffer[] fieldDescriptors;


    public FieldTable(String tn, TypedValue2[] l) {
        super(6);
        className = new StringField(tn);
        fieldCount = l.length;
        accessFlags = new int[fieldCount];
        fieldNames = new StringField[fieldCount];
        fieldDescriptors = new PayloadBuffer[fieldCount];

        for (int i = 0; i < fieldCount; i++) {
            TypedValue2 tuple = l[i];
            accessFlags[i] = tuple.flags;
            fieldNames[i] = new StringField(tuple.name);
            fieldDescriptors[i] = new PayloadBuffer(l[i].value());
        }
    }


    @Override
    public final byte[] toByteArray() {
        // The array is sized up front, so each writeTo must advance pos by exactly the amount
        // byteSize counts.
        final int lenBytes = byteSize();
        byte[] buffer = new byte[lenBytes];
        int pos = 0;
        pos = className.writeTo(pos, buffer);
        buffer[pos++] = (byte) fieldCount;


        // Each flag is truncated to a single byte.
        for (int i : accessFlags)
            buffer[pos++] = (byte) i;


        for (StringField fieldName : fieldNames)
            pos = fieldName.writeTo(pos, buffer);


        for (PayloadBuffer fieldDescriptor : fieldDescriptors)
            pos = fieldDescriptor.writeTo(pos, buffer);

        return buffer;
    }

    @Override
    public final int byteSize() {
        // Each name takes its byteSize plus 1 byte, and each descriptor its byteSize plus 2, which
        // matches how the parsing constructor advances. The extra 2 after the class name cover its
        // own extra byte and the count byte. Example: a name of size 5 and two fields with names
        // of 3 and 4 and descriptors of 2 and 6 give 7 + 2 + 9 + 12 = 30.
        int namesSize = 0;
        for (StringField fieldName : fieldNames) {
            namesSize += fieldName.byteSize + 1;
        }

        int descSize = 0;
        for (PayloadBuffer fieldDescriptor : fieldDescriptors) {
            descSize += fieldDescriptor.byteSize + 2;
        }

        return className.byteSize + 2 +
                accessFlags.length +
                namesSize + descSize;
    }

    /**
     * Formats the descriptor using the access flags of the same field index.
     */
    public final String describeField(int index){
        return fieldDescriptors[index].describe(accessFlags[index]);
    }

    @Override
    public final String toString() {
        String values;
        // lastfi is -1 for an empty table, which yields "[]".
        final int lastfi = fieldCount - 1;
        if (lastfi >= 0) {

            StringBuilder values_sb = new StringBuilder("[");

            // Stops after appending ']' at the last index, so no trailing separator is written.
            for (int i = 0; ; i++) {
                String temp = describeField(i);
                values_sb.append(temp);

                if (i == lastfi) {
                    values_sb.append(']');
                    break;
                }
                values_sb.append(", ");
            }
            values = values_sb.toString();
        } else
            values = "[]";

        return "MPD{" +
                "tn=" + className +
                ", FC=" + fieldCount +
                ", FNs=" + Arrays.toString(fieldNames) +
                ", FVs=" + values +
                '}';
    }

    public FieldTable(byte[] pbo, int off) {
        super(6);
        int pos = off;
        className = new StringField(pbo, pos);
        // Skips the string plus the one extra byte that byteSize also counts.
        pos += className.byteSize +1;

        // The mask reads the count byte as unsigned.
        fieldCount = (((int) pbo[pos++]) & 0xFF);
        accessFlags = new int[fieldCount];

        for (int i = 0; i < fieldCount; i++)
            accessFlags[i] = ((int) pbo[pos++]) & 0xFF;


        fieldNames = new StringField[fieldCount];

        for (int i = 0; i < fieldCount; i++) {
            fieldNames[i] = new StringField(pbo, pos);
            pos += fieldNames[i].byteSize+ 1;
        }


        fieldDescriptors = new PayloadBuffer[fieldCount];

        for (int i = 0; i < fieldCount; i++) {
            fieldDescriptors[i] = new PayloadBuffer(pbo, pos);
            pos += fieldDescriptors[i].byteSize+ 2;
        }
    }
}
