/*
 * Holds the raw schema of a protobuf message: its default instance, an info string and an objects
 * array. The constructor decodes the leading chars of the info string into an int of flag bits.
 * getSyntax and isMessageSetWireFormat then test those bits.
 */
package ir.tapsell.plus;

public final class RawMessageInfo implements MessageInfo {
    public final Object[] objects;
    public final com.google.protobuf.o1 defaultInstance;
    public final String info;
    public final int flags;

    public RawMessageInfo(com.google.protobuf.o1 defaultInstance, String info, Object[] objects) {
        char c;
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        c = info.charAt(0);
        if (c < 55296) {
            this.flags = c;
            return;
        }
        // Flags spread over several chars, 13 bits per char, until a char below 0xD800 ends them.
        int result = c & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            c = info.charAt(index);
            if (c < 55296) {
                break;
            }
            result |= (c & 8191) << shift;
            shift += 13;
            index = next;
        }
        // The ending char supplies the top bits. Example: chars 0xD801 then 0x0002 give 1 | (2 <<
        // 13) = 16385.
        this.flags = result | (c << shift);
    }

    @Override
    public final com.google.protobuf.o1 getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final ProtoSyntax getSyntax() {
        // Bit 1 wins over bit 4; with neither set the syntax is PROTO3.
        if ((this.flags & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        if ((4 & this.flags) == 4) {
            return ProtoSyntax.EDITIONS;
        }
        return ProtoSyntax.PROTO3;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (2 & this.flags) == 2;
    }
}
