/*
 * Holds a byte array together with a start offset into it.
 */
package ir.tapsell.plus;

public final class Block {
    public final byte[] bytes;
    public final int offset;

    public Block(byte[] bytes2, int offset2) {
        this.bytes = bytes2;
        this.offset = 0;
    }
}
