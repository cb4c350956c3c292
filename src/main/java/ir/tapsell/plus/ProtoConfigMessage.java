/*
 * Lite protobuf-style message with two int fields, major and minor, backed by one shared default
 * instance registered in the static initializer. The LiteMessage runtime reaches the class through
 * dynamicMethod, which switches on the MessageMethod ordinal. It returns fixed values, layout
 * info, new instances, builders, the default instance or a lazily created parser. newBuilder and
 * parseFrom both start from the default instance, and setMajor writes the field directly.
 */
package ir.tapsell.plus;

public final class ProtoConfigMessage extends LiteMessage implements ByteReader {
    /**
     * volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser PARSER;
    private static final ProtoConfigMessage DEFAULT_INSTANCE = new ProtoConfigMessage();
    private int major_;
    private int minor_;

    static {
        // Runs after DEFAULT_INSTANCE is assigned because static initializers run in textual
        // order; swapping the two would register null.
        LiteMessage.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfigMessageBuilder newBuilder() {
        return (ProtoConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoConfigMessage parseFrom(ByteSource byteBuffer, ExtensionLookup extensionRegistry) throws ParseException2 {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    /**
     * Static setter that mutates the given message in place rather than returning a copy.
     */
    public static void setMajor(ProtoConfigMessage protoConfigMessage, int major) {
        protoConfigMessage.major_ = major;
    }

    @Override // ir.tapsell.plus.LiteMessage
    public final Object dynamicMethod(MessageMethod method, Object obj, Object obj2) {
        // Ordinals above 6 throw UnsupportedOperationException, so any new MessageMethod constant
        // needs a matching case here.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                ProtoConfigMessage protoConfigMessage = DEFAULT_INSTANCE;
                return new MessageLayoutInfo(protoConfigMessage, "", objArr);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new ProtoConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read skips the lock once the parser exists, and the second read
                // inside the lock stops two threads from each creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser parser2;
                    synchronized (ProtoConfigMessage.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ParserImpl();
                            PARSER = parser2;
                        }
                    }
                    return parser2;
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getMajor() {
        return this.major_;
    }

    public final int getMinor() {
        return this.minor_;
    }
}
