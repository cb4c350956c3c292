/*
 * Accepts a protobuf builder and does nothing with it.
 */
package ir.tapsell.plus;

import com.google.protobuf.b0;

public final class ProtoNoOp {
    public static void accept(b0 recordBuilder) {
    }
}
