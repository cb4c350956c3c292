/*
 * Merges src into dst through f when src is not empty; if dst's flag a is false, f runs on dst.g()
 * instead, and that object is returned.
 */
package ir.tapsell.plus;

import com.google.protobuf.n1;

public final class MessageMerger {
    public static n1 mergeMessages(Object dst, Object src) {
        n1 dstMutable = (n1) dst;
        n1 builderDefaultInstance = (n1) src;
        if (!builderDefaultInstance.isEmpty()) {
            if (!dstMutable.a) {
                dstMutable = dstMutable.g();
            }
            dstMutable.f(builderDefaultInstance);
        }
        return dstMutable;
    }
}
