/*
 * Holds a message as an id byte, a type byte and a StringField payload, and parses or writes them
 * in that order in a byte array.
 */
package ir.tapsell.plus;

public class MhfMessage {
    public final int id;
    public final StringField payload;
    public final int type;

    public MhfMessage(byte[] bArr, int i) {
        // Masking with 255 reads each byte as unsigned, so 0xFF gives 255 rather than -1.
        this.id = bArr[i] & 255;
        this.type = bArr[i+1] & 255;
        this.payload = new StringField(bArr, i+2);
    }

    public MhfMessage(int i, int i2, String str) {
        this.id = i;
        this.type = i2;
        this.payload = new StringField(str);
    }

    /**
     * Writes starting at offset i and returns the index just past the last payload byte; for
     * example, i=10 with a 4-byte payload returns 16.
     */
    public final int writeTo(int i, byte[] bArr) {
        // The cast keeps only the low 8 bits, so an id of 256 is written as 0.
        bArr[i] = (byte) this.id;
        i++;
        bArr[i] = (byte) this.type;
        i++;
        for (byte b : this.payload.getBytes()) {
            bArr[i] = b;
            i++;
        }
        return i;
    }

    public final byte[] toBytes() {
        // The array is sized by getSize, which adds 3 to the payload length.
        byte[] bArr = new byte[this.getSize()];
        bArr[0] = (byte) this.id;
        bArr[1] = (byte) this.type;
        int i = 2;
        for (byte b : this.payload.getBytes()) {
            bArr[i] = b;
            i++;
        }
        return bArr;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPayloadText() {
        return this.payload.text;
    }

    public final int getType() {
        return this.type;
    }

    public final int getSize() {
        return this.payload.length + 3;
    }

    @Override
    public final String toString() {
        return UiHelpers.appendToBuilder(new StringBuilder("MHF{i=").append(this.id).append(", t=").append(this.type).append(", n="), this.payload.text, '}');
    }
}
