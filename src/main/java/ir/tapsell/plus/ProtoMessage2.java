/*
 * Protobuf-lite style message with a metadata field, a payload field and a presence bit field.
 * dynamicMethod is the single entry point that returns its initialization flag, message info, new
 * instances, a builder, the shared default instance or the lazily created parser.
 */
package ir.tapsell.plus;

public final class ProtoMessage2 extends GeneratedMessage2 implements ConfigSource2 {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int bitField;
    private MessageMetadata metadata;
    private MessagePayload payload;

    @Override
    public final java.lang.Object dynamicMethod(MethodToInvoke methodToInvoke, java.lang.Object obj, java.lang.Object obj2) {
        // Branches are chosen by MethodToInvoke ordinal, so reordering that enum changes which
        // branch runs.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new java.lang.Object[]{"", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile parser is read once outside the class lock and again inside it, so
                // at most one ParserImpl is ever stored and later calls skip locking.
                Parser parser2 = parser;
                if (parser2 == null) {
                    synchronized (ProtoMessage2.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ParserImpl();
                            parser = parser2;
                        }
                    }
                    return parser2;
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is created and registered when the class loads, before
        // dynamicMethod can return it.
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        GeneratedMessage2.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }
}
