/*
 * Message type with one shared default instance that is created and registered when the class
 * loads. dynamicMethod answers the base class's requests by ordinal: initialization state, message
 * info, a new instance, a builder, the default instance or the shared parser. Both flags start
 * false, and the delay fields start at 100 and 300.
 */
package ir.tapsell.plus;

public final class ProtoMessageConfig extends GeneratedMessage2 implements ConfigSource2 {
    public static final int DEFAULT_STATE;
    private static final ProtoMessageConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private boolean enabledFlag;
    private boolean retryFlag;
    private long minDelayMs = 100;
    private long maxDelayMs = 300;

    static {
        DEFAULT_STATE = 0;
        ProtoMessageConfig defaultInstance = new ProtoMessageConfig();
        DEFAULT_INSTANCE = defaultInstance;
        // The single default instance is registered with GeneratedMessage2 under this class while
        // the class loads.
        GeneratedMessage2.registerDefaultInstance(ProtoMessageConfig.class, defaultInstance);
    }

    public static ProtoMessageConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // ir.tapsell.plus.GeneratedMessage2
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Any ordinal outside 0 to 6 throws UnsupportedOperationException.
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 always returns the byte 1 and ordinal 1 always returns null, whatever
                // the arguments.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                ProtoMessageConfig protoMessageConfig = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoMessageConfig, "", objArr);
            case 3:
                return new ProtoMessageConfig();
            case 4:
                // The builder starts from the shared default instance, not from the instance this
                // is called on.
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser with double-checked locking
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageConfig.class) {
                        // PARSER is volatile, so this second read inside the lock sees a parser
                        // that another thread has just stored, and only one parser is ever kept.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
