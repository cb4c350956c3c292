package ir.tapsell.plus;

/**
 * Message type with one string field, text_, whose behaviour comes from dynamicMethod.
 * GeneratedMessage2 requests an operation by MethodToInvoke ordinal and gets back a flag value, a
 * new message, a builder, the shared default instance or the parser. The static initialiser builds
 * and registers the default instance before any dynamicMethod call can ask for it.
 */
public final class ProtoMessage5 extends GeneratedMessage2 implements ConfigSource2 {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    /**
     * Initialised to an empty string rather than null, so the field always holds a String.
     */
    private String text_ = "";

    static {
        ProtoMessage5 protoMessage5 = new ProtoMessage5();
        DEFAULT_INSTANCE = protoMessage5;
        GeneratedMessage2.registerDefaultInstance(ProtoMessage5.class, protoMessage5);
    }

    @Override // ir.tapsell.plus.GeneratedMessage2
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Dispatch is by ordinal, so the cases follow MethodToInvoke's declaration order;
        // reordering that enum would change which value each case returns.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ProtoMessage5Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again under the class lock, so concurrent first calls create only one
                // ParserImpl.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any ordinal above 6 is unsupported and throws.
                throw new UnsupportedOperationException();
        }
    }
}
