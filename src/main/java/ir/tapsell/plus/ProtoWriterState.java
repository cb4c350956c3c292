/*
 * Mutable state kept alongside a protobuf writer: flags, a position and one pending object.
 */
package ir.tapsell.plus;

public final class ProtoWriterState {
    /**
     * The flags, position and pending fields start at 0, 0 and null. They are public, so any
     * holder can change them.
     */
    public int flags;
    public long position;
    public Object pending;
    public final com.google.protobuf.b0 writer;

    public ProtoWriterState(com.google.protobuf.b0 writer) {
        // Null check.
        writer.getClass();
        this.writer = writer;
    }
}
