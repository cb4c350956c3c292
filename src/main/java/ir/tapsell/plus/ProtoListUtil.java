/*
 * Delegates to the list's mutable-copy method with the requested capacity.
 */
package ir.tapsell.plus;

public abstract class ProtoListUtil {
    public static com.google.protobuf.x0.k copyWithCapacity(com.google.protobuf.x0.g list, int i) {
        return list.mutableCopyWithCapacity_2(i);
    }
}
