/*
 * A packet holding three int fields and a string, turned into bytes and parsed back. toBytes fills
 * a buffer of getSerializedLength bytes by writing each field in turn at the offset the previous
 * write returned. The byte-array constructor instead reads the fields at fixed offsets 0, 4, 8 and
 * 12 from the given start, so a round trip holds only if each int write advances four bytes.
 */
package ir.tapsell.plus;

/**
 * A packet header carrying three int fields at offsets 0, 4 and 8, followed by a string field.
 */
public class TripleIntStringHeader extends Packet {

    public IntField firstInt;
    public IntField secondInt;
    public IntField thirdInt;
    public StringField stringField;

    public TripleIntStringHeader(int firstInt, int secondInt, int thirdInt, String name) {
        super(16);
        this.firstInt = new IntField(firstInt);
        this.secondInt = new IntField(secondInt);
        this.thirdInt = new IntField(thirdInt);
        stringField = new StringField(name);
    }

    @Override
    public final byte[] toBytes() {
        byte[] rawData = new byte[getSerializedLength()];
        int currOffset = 0;
        // Each write returns the offset after its field, which chains the next write.
        currOffset = firstInt.write(currOffset, rawData);
        currOffset = secondInt.write(currOffset, rawData);
        currOffset = thirdInt.write(currOffset, rawData);
        stringField.write(currOffset, rawData);

        return rawData;
    }

    /**
     * For example, a string field of length 5 gives 18 bytes.
     */
    @Override
    public final int getSerializedLength() {
        // Twelve bytes for the three int fields, then the string field's length plus one byte.
        return stringField.length + 13;
    }

    public final String getName() {
        return stringField.text;
    }

    public final int getThirdValue() {
        return thirdInt.value;
    }

    public final int getSecondValue() {
        return secondInt.value;
    }

    public final int getFirstValue() {
        return firstInt.value;
    }

    /**
     * With currOffset 10, the ints are read at 10, 14 and 18 and the string at 22.
     */
    public TripleIntStringHeader(byte[] data, int currOffset) {
        super(16);

        firstInt = new IntField(data, 0 + currOffset);
        secondInt = new IntField(data, 4 + currOffset);
        thirdInt = new IntField(data, 8 + currOffset);
        stringField = new StringField(data, 12 + currOffset);
    }
}
