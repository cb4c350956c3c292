/*
 * Message type with one string field and a bit field whose reflective operations all go through
 * dynamicMethod, keyed by the ordinal of the requested MethodToInvoke. A static initializer
 * creates the default instance and registers it with GeneratedMessage2 before any request is
 * served.
 */
package ir.tapsell.plus;

public final class ProtoMessage3 extends GeneratedMessage2 implements Parcelable2 {
    private static final ProtoMessage3 defaultInstance;
    private static volatile Parser parser;
    private int bitField0;
    private String text = "";

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        defaultInstance = protoMessage3;
        GeneratedMessage2.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Ordinal 0 returns the byte 1, ordinal 1 returns null, ordinal 2 returns message info,
        // ordinal 3 returns a new empty message, ordinal 4 returns a new builder, ordinal 5
        // returns the shared default instance, and ordinal 6 returns the shared parser. Any other
        // ordinal throws UnsupportedOperationException.
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return new ProtoMessage3();
                }
                if (ordinal == 4) {
                    return new ProtoBuilder2(defaultInstance);
                }
                if (ordinal != 5) {
                    if (ordinal != 6) {
                        throw new UnsupportedOperationException();
                    }
                    // Double-checked lazy creation: the volatile field lets other threads see a
                    // fully built parser, and the re-check inside the class lock means only one
                    // parser is ever stored.
                    Parser parser2 = parser;
                    if (parser2 == null) {
                        synchronized (ProtoMessage3.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new ParserImpl();
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                }
                return defaultInstance;
            }
            Object[] objArr = {"", ""};
            ProtoMessage3 protoMessage3 = defaultInstance;
            return new RawMessageInfo2(protoMessage3, "", objArr);
        }
        return null;
    }
}
