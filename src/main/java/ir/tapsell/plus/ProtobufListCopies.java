/*
 * Thin static wrapper that asks a protobuf list for a mutable copy with the given capacity.
 */
package ir.tapsell.plus;

public abstract class ProtobufListCopies {
    public static com.google.protobuf.x0.k mutableCopy(com.google.protobuf.x0.i list, int capacity) {
        return list.mutableCopyWithCapacity_2(capacity);
    }
}
