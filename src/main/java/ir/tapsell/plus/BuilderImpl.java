/*
 * Collects a payload and a checksum byte array through chained setters, and build wraps them in a
 * ByteArrayPair with the payload first. The setters keep the array reference they are given, and a
 * setter that is never called leaves its field null.
 */
package ir.tapsell.plus;

public final class BuilderImpl extends AutoValueBytes.Builder {
    public byte[] byteArray1;
    public byte[] byteArray2;

    @Override
    public final AutoValueBytes build() {
        return new ByteArrayPair(this.byteArray1, this.byteArray2);
    }

    @Override
    public final AutoValueBytes.Builder setPayload(byte[] bArr) {
        this.byteArray1 = bArr;
        return this;
    }

    @Override
    public final AutoValueBytes.Builder setChecksum(byte[] bArr) {
        this.byteArray2 = bArr;
        return this;
    }

    public BuilderImpl() {
        super(0);
    }
}
