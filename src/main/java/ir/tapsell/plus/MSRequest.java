/*
 * Encodes and decodes a request packet carrying up to 255 tag names and up to 255 field names. One
 * constructor builds the packet from strings, another parses it from bytes, and toBytes writes the
 * same layout back. The layout is a tag-count byte, a byte with the type in bit 0 and the flag in
 * bit 7, each tag, a field-count byte, then each field. computeLength sizes the buffer that
 * toBytes fills.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MSRequest extends Packet {
    public final int tagCount;
    public final byte type;
    public final boolean flag;
    public final StringField[] tags;
    public final int fieldCount;
    public final StringField[] fields;

    public MSRequest(String tag, Collection<String> fields, boolean hasFAL) {
        // Single-tag form that always uses the standard type, so the flag follows hasFAL.
        this(Collections.singletonList(tag), fields, false, hasFAL);
    }

    public MSRequest(byte[] data, int offset) {
        super(3);
        // Masking with 0xFF reads the count as 0 to 255 instead of a signed byte. data must hold
        // the whole message from offset, or indexing throws ArrayIndexOutOfBoundsException.
        tagCount = data[offset] & 0xFF;
        type = (byte) (data[offset + 1] & 0x01);
        flag = (data[offset + 1] & 0x80) != 0;
        int position = offset + 2;
        tags = new StringField[tagCount];
        for (int i = 0; i < tagCount; i++) {
            tags[i] = new StringField(data, position);
            // Each StringField takes its length plus one byte, so the read position advances by
            // that much.
            position += tags[i].length + 1;
        }
        fieldCount = data[position] & 0xFF;
        fields = new StringField[fieldCount];
        position++;
        for (int i = 0; i < fieldCount; i++) {
            fields[i] = new StringField(data, position);
            position += fields[i].length + 1;
        }
    }

    public MSRequest(List<String> tagStrings, Collection<String> fieldStrings, boolean isAlt, boolean hasFAL) {
        super(3);
        // Each count is written as a single byte, which is why 255 is the limit.
        if (tagStrings.size() > 0xFF) {
            throw new IllegalArgumentException("Too many tags, max len is 255!");
        } else if (fieldStrings != null && fieldStrings.size() > 0xFF) {
            throw new IllegalArgumentException("Too many fields, max len is 255!");
        }
        tagCount = tagStrings.size();
        type = (byte) (isAlt ? 1 : 0);
        // The flag is kept only for the standard type; isAlt set to true always clears it.
        flag = hasFAL && !isAlt;
        tags = new StringField[tagStrings.size()];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = new StringField(tagStrings.get(i));
        }
        // A null field collection counts as no fields.
        fieldCount = fieldStrings != null ? fieldStrings.size() : 0;
        fields = new StringField[fieldCount];
        if (fieldCount > 0) {
            int index = 0;
            Iterator<String> it = fieldStrings.iterator();
            while (it.hasNext()) {
                fields[index++] = new StringField(it.next());
            }
        }
    }

    @Override
    public final byte[] toBytes() {
        byte[] result = new byte[computeLength()];
        int index = 0;
        result[index++] = (byte) tagCount;
        result[index++] = (byte) (type | (flag ? 0x80 : 0));
        for (int i = 0; i < tagCount; i++) {
            // writeTo returns the index just past what it wrote, so the pieces pack end to end.
            index = tags[i].writeTo(index, result);
        }
        result[index++] = (byte) fieldCount;
        for (int i = 0; i < fieldCount; i++) {
            index = fields[i].writeTo(index, result);
        }
        return result;
    }

    @Override
    public final int computeLength() {
        // The 3 covers the tag-count, type/flag and field-count bytes; for example, one tag of
        // length 2 and no fields gives 3 + 3 = 6.
        int expectedLength = 3;
        for (StringField s : tags) {
            expectedLength += s.length + 1;
        }
        for (StringField s : fields) {
            expectedLength += s.length + 1;
        }
        return expectedLength;
    }

    public final ArrayList<String> getFieldNames() {
        ArrayList<String> result = new ArrayList<String>();
        for (StringField s : fields) {
            result.add(s.value);
        }
        return result;
    }

    public final ArrayList<String> getTagNames() {
        ArrayList<String> result = new ArrayList<String>();
        for (StringField s : tags) {
            result.add(s.value);
        }
        return result;
    }

    public final boolean isFlagSet() {
        return flag;
    }

    public final boolean isStandard() {
        return type == 0;
    }

    @Override
    public final String toString() {
        return "MSRq{TC=" + tagCount + ", ST=" + type + ", TNs="
                + Arrays.toString(tags) + ", FC=" + fieldCount + ", FNs="
                + Arrays.toString(fields) + "}";
    }

}
