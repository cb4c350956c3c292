/*
 * Protocol-buffer style message holding a timing record: a label, a tag, and start, end and
 * elapsed times. Values are set only through static setters, and each setter also marks a presence
 * bit. A shared default instance is registered when the class loads, and it backs the builder, the
 * parsing helpers and dynamicMethod.
 */
package ir.tapsell.plus;

public final class ProtoTimingMessage extends BaseMessage implements Parcelable2 {
    private static volatile MessageParser PARSER;
    private static final ProtoTimingMessage DEFAULT_INSTANCE = new ProtoTimingMessage();
    /**
     * Presence bits: 1 label, 2 tag, 4 startTime, 8 endTime and 16 elapsedTime; each setter ORs in
     * its bit and no code here clears one.
     */
    private int bitField;
    private long elapsedTime;
    private long endTime;
    private String label = "";
    private long startTime;
    private String tag = "";

    static {
        // Registration runs once when the class loads, after DEFAULT_INSTANCE is created because
        // static fields initialize in source order.
        BaseMessage.registerDefaultInstance(ProtoTimingMessage.class, DEFAULT_INSTANCE);
    }

    public static void setEndTime(ProtoTimingMessage protoTimingMessage, long j) {
        protoTimingMessage.bitField |= 8;
        protoTimingMessage.endTime = j;
    }

    public static void setStartTime(ProtoTimingMessage protoTimingMessage, long j) {
        protoTimingMessage.bitField |= 4;
        protoTimingMessage.startTime = j;
    }

    public static void setElapsedTime(ProtoTimingMessage protoTimingMessage, long j) {
        protoTimingMessage.bitField |= 16;
        protoTimingMessage.elapsedTime = j;
    }

    public static void setLabel(ProtoTimingMessage protoTimingMessage, String str) {
        // getClass throws NullPointerException on a null string, so the field is left unchanged
        // and no bit is set.
        str.getClass();
        protoTimingMessage.bitField |= 1;
        protoTimingMessage.label = str;
    }

    public static TimingMessageBuilder newBuilder() {
        // Every builder starts from the shared default instance.
        return (TimingMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final String getTag() {
        return this.tag;
    }

    public static void setTag(ProtoTimingMessage protoTimingMessage, String str) {
        str.getClass();
        protoTimingMessage.bitField |= 2;
        protoTimingMessage.tag = str;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getElapsedTime() {
        return this.elapsedTime;
    }

    public static ProtoTimingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoTimingMessage parseFromStream(ByteSource byteSource) throws ParseException2 {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, byteSource);
    }

    public static ProtoTimingMessage parseFromStreamWithRegistry(ByteSource byteSource, ExtensionLookup extensionLookup) throws ParseException2 {
        return BaseMessage.parseMessageWithRegistry(DEFAULT_INSTANCE, byteSource, extensionLookup);
    }

    @Override
    public final Object dynamicMethod(MessageOperation methodToInvoke, Object obj, Object obj2) {
        // Dispatches on the operation's ordinal. Ordinals 0 to 6 give, in order: the byte 1, null,
        // message info, a new instance, a new builder, the default instance and the shared parser.
        // Any other ordinal throws UnsupportedOperationException.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ProtoTimingMessage();
            case 4:
                return new TimingMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without a lock and again
                // inside the lock, so at most one ParserImpl is stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoTimingMessage.class) {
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
