/*
 * Generated-message type with an int flags field and a byte payload that starts out as
 * ByteSource.EMPTY. A shared default instance is registered with GeneratedMessage2 when the class
 * loads. The builder, parsing and parser accessors all go through that instance. dynamicMethod
 * picks what to return from the ordinal of MethodToInvoke.
 */
package ir.tapsell.plus;

public final class SettingsMessage extends GeneratedMessage2 implements ConfigSource2 {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    private static volatile Parser PARSER;

    private int flags_;

    private ByteSource payload_ = ByteSource.EMPTY;

    /**
     * Static setter that replaces the payload reference on the given message. flags_ has no setter
     * in this class.
     */
    public static void setPayload(SettingsMessage settingsMessage, ByteSource byteSource) {
        settingsMessage.payload_ = byteSource;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered.
        GeneratedMessage2.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage parseFrom(ByteSource data, ExtensionRegistry extensionRegistry) throws MessageParseException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. Once PARSER is set, the volatile read skips the lock.
                // The second read inside the lock stops two racing threads from each creating a
                // parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any ordinal above 6 is rejected.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ByteSource getPayload() {
        return payload_;
    }

    public final int getFlags() {
        return flags_;
    }
}
