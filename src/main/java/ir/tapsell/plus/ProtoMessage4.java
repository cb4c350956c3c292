/*
 * Protocol-buffer style message with one list field and three string fields, tracked by a presence
 * bit field. A single default instance is registered with GeneratedMessage2 when the class loads
 * and serves as the prototype for builders. dynamicMethod answers the runtime's requests for
 * instances, builders, schema info and the parser, which is created lazily only once.
 */
package ir.tapsell.plus;

public final class ProtoMessage4 extends GeneratedMessage2 implements ConfigSource2 {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private ProtoItemList items_ = EmptyProtoList.EMPTY;
    private String label_ = "";
    private String tag_ = "";
    private String description_ = "";

    static {
        ProtoMessage4 defaultInstance = new ProtoMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(ProtoMessage4.class, defaultInstance);
    }

    public ProtoMessage4() {
    }

    public static void setLabel(ProtoMessage4 protoMessage4, String str) {
        // Calling getClass on a null string throws NullPointerException here, before the presence
        // bit or the field is changed.
        str.getClass();
        // Bit 1 of bitField0 marks the label as set.
        protoMessage4.bitField0 |= 1;
        protoMessage4.label_ = str;
    }

    public static void ensureItemsMutable(ProtoMessage4 protoMessage4) {
        ProtoItemList protoItemList = protoMessage4.items_;
        // A list that is not mutable is copied before any change, so the list it was shared with
        // stays untouched.
        if (!protoItemList.isMutable()) {
            protoMessage4.items_ = GeneratedMessage2.mutableCopy(protoItemList);
        }
        protoMessage4.items_.reserve(2);
    }

    public static ProtoMessage4Builder newBuilder() {
        return (ProtoMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Cases are chosen by the ordinal of MethodToInvoke, so reordering that enum changes which
        // case runs.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.ITEMS, "", "", ""});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets other threads see a fully built
                // parser, and the second read inside the lock ensures only one parser is created.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage4.class) {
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
