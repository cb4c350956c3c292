/*
 * A generated protobuf-lite message with three fields: a numeric status stored as an enum number,
 * a name string and a byte payload. A static initializer builds and registers the default
 * instance. The static builders and the parser all start from that instance, and dynamicMethod
 * answers the runtime's requests by method ordinal. The static setters write the fields directly.
 */
package ir.tapsell.plus;

public final class TradeStatusMessage extends GeneratedMessage2 implements ConfigSource2 {

    /**
     * Volatile so that a parser published inside the synchronized block is fully visible to
     * threads that read it without taking the lock.
     */
    private static volatile smb PARSER;
    private int status_;
    private String name_ = "";
    private ByteSource payload_ = ByteSource.EMPTY;

    /**
     * Created and registered once, when the class loads, before any builder or parse call can use
     * it.
     */
    private static final TradeStatusMessage DEFAULT_INSTANCE;
    static {
        TradeStatusMessage tradeStatusMessage = new TradeStatusMessage();
        DEFAULT_INSTANCE = tradeStatusMessage;
        GeneratedMessage2.registerDefaultInstance(TradeStatusMessage.class, tradeStatusMessage);
    }

    public TradeStatusMessage() {
    }

    public static TradeStatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Both builder factories start from the shared default instance and cast its builder to the
     * concrete type.
     */
    public static TradeStatusMessageBuilder newBuilder() {
        return (TradeStatusMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TradeStatusMessageBuilder newBuilder(TradeStatusMessage tradeStatusMessage) {
        return (TradeStatusMessageBuilder) DEFAULT_INSTANCE.createBuilderFrom(tradeStatusMessage);
    }

    /**
     * Parses through the shared default instance and the given extension registry. Malformed input
     * surfaces as ParseException2.
     */
    public static TradeStatusMessage parseFrom(byte[] bArr, yjb extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseMessage(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static void setName(TradeStatusMessage tradeStatusMessage, String str) {
        // Calling getClass() throws NullPointerException on null, so a null name or payload fails
        // here instead of being stored.
        str.getClass();
        tradeStatusMessage.name_ = str;
    }

    public static void setPayload(
            TradeStatusMessage tradeStatusMessage,
            ByteSource byteSource
    ) {
        byteSource.getClass();
        tradeStatusMessage.payload_ = byteSource;
    }

    public static void setStatus(TradeStatusMessage tradeStatusMessage, StatusType statusType) {
        // Stores only the enum's wire number. getStatus turns it back into the enum.
        tradeStatusMessage.status_ = statusType.getNumber();
    }

    @Override
    public final Object dynamicMethod(
            kkb method,
            Object obj,
            Object obj2
    ) {
        // The runtime asks for each piece of behaviour by ordinal. An ordinal outside 0 to 6
        // throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                // Returns the byte 1 for ordinal 0.
                return (byte) 1;

            case 1:
                return null;

            case 2:
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new TradeStatusMessage();

            case 4:
                return new TradeStatusMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking: the volatile field is read once without the lock, and
                // only when it is null is it checked again inside the class lock, so at most one
                // parser is ever published.
                smb parser = PARSER;
                if (parser == null) {
                    smb newParser;
                    synchronized (TradeStatusMessage.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new ParserImpl();
                            PARSER = newParser;
                        }
                    }
                    return newParser;
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final StatusType getStatus() {
        // An unknown stored number makes forNumber return null, which is mapped to UNRECOGNIZED.
        // For example, a status_ with no matching enum constant reads back as UNRECOGNIZED, never
        // as null.
        StatusType statusType = StatusType.forNumber(status_);
        return statusType == null ? StatusType.UNRECOGNIZED : statusType;
    }

    public final ByteSource getPayload() {
        return payload_;
    }

    public final String getName() {
        return name_;
    }
}
