/*
 * A type-14 Packet holding a StringField name followed by a PayloadBuffer of bytes. The parsing
 * constructor reads both fields from a byte array in that order, and encode writes them back in
 * the same order.
 */
package ir.tapsell.plus;

public class LabeledBytes extends Packet {
    public final StringField name;
    public final PayloadBuffer data;

    public LabeledBytes(String name, byte[] data) {
        super(14);
        this.name = new StringField(name);
        this.data = new PayloadBuffer(data);
    }

    @Override
    public final byte[] encode() {
        // The buffer is sized by encodedLength, so the two field encodings must together fill
        // exactly that many bytes. If they are longer, the copy loops throw
        // ArrayIndexOutOfBoundsException.
        byte[] encoded = new byte[encodedLength()];
        int offset = 0;

        byte[] nameBytes = this.name.encode();
        int nameLength = nameBytes.length;
        int i = 0;
        while (i < nameLength) {
            byte b = nameBytes[i];
            encoded[offset] = b;
            i++;
            offset++;
        }

        byte[] dataBytes = this.data.encode();
        int dataLength = dataBytes.length;
        int j = 0;
        while (j < dataLength) {
            byte b2 = dataBytes[j];
            encoded[offset] = b2;
            j++;
            offset++;
        }
        return encoded;
    }

    @Override
    public final int encodedLength() {
        // Name length plus 1, plus data length plus 2. For example, a 3-byte name and 4 data bytes
        // give 4 + 6 = 10.
        int nameSize = this.name.length + 1;
        return this.data.length + 2 + nameSize;
    }

    public final byte[] getData() {
        return this.data.value;
    }

    public final String getName() {
        return this.name.value;
    }

    public LabeledBytes(byte[] bytes, int offset) {
        super(14);
        this.name = new StringField(bytes, offset);
        // The data starts right after the name's length + 1 bytes. For example, offset 0 with a
        // 3-byte name puts the data at 4.
        int nameSize = this.name.length + 1;
        int cursor = offset + nameSize;

        this.data = new PayloadBuffer(bytes, cursor);
    }
}
