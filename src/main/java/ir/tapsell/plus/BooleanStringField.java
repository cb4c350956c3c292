/*
 * Encodes a flag byte followed by a string field as packet type 9, and decodes the same layout
 * from a byte array starting at a given offset. The flag is stored inverted: true is written as 0,
 * and only a 0 byte reads back as true.
 */
package ir.tapsell.plus;

public class BooleanStringField extends Packet {
    public final boolean flag;
    public final StringField stringField;

    public BooleanStringField(byte[] bArr, int initialOffset) {
        super(9);
        int offset = initialOffset + 1;
        // Any nonzero byte, not just 1, decodes as false.
        flag = bArr[initialOffset] == 0;
        stringField = new StringField(bArr, offset);
    }

    public BooleanStringField(String value, boolean flag) {
        super(9);
        stringField = new StringField(value);
        this.flag = flag;
    }

    @Override
    public final int getByteLength() {
        return this.stringField.byteLength + 2;
    }

    @Override
    public final byte[] toBytes() {
        byte[] bArr = new byte[getByteLength()];
        bArr[0] = (byte) (this.flag ? 0 : 1);
        this.stringField.writeTo(1, bArr);
        return bArr;
    }

    public final String getStringValue() {
        return this.stringField.value;
    }

    public final boolean getBooleanValue() {
        return this.flag;
    }
}
