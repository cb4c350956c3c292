/*
 * Message with a repeated list of byte values, a single value, a mode and a count, the last three
 * tracked by presence bits. Static setters mutate an instance in place. dynamicMethod supplies the
 * default instance, builder, parser and schema info that the runtime asks for by method ordinal.
 */
package ir.tapsell.plus;

// Protobuf lite message
public final class ProtoConfig extends BaseMessage
        implements Parcelable2 {

    private static volatile MessageParser PARSER;
    private static final ProtoConfig DEFAULT_INSTANCE;

    /**
     * Presence bits: 1 for value, 2 for mode, 4 for count.
     */
    private int bitField;
    private ProtoList items = MutableObjectArrayList.EMPTY;
    private ByteSource value = ByteSource.EMPTY;
    private int mode = 1;
    private int count = 1;

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(ProtoConfig instance, ByteSource item) {
        ProtoList items = instance.items;
        // Shared lists such as the empty default can't change, so the first add swaps in a mutable
        // copy.
        if (!items.isModifiable()) {
            instance.items = BaseMessage.mutableCopy(items);
        }
        instance.items.add(item);
    }

    public static void setValue(ProtoConfig instance, ByteSource value) {
        instance.bitField |= 1;
        instance.value = value;
    }

    // The count is stored one lower than the given value.
    public static void setCount(ProtoConfig instance, int count) {
        instance.count = count - 1;
        instance.bitField |= 4;
    }

    public static void setMode(ProtoConfig instance) {
        // Mode is always set to 4; this setter takes no value.
        instance.mode = 4;
        instance.bitField |= 2;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        int ordinal = method.ordinal();

        // Ordinals map to fixed answers: 0 gives byte 1, 1 null, 2 schema info, 3 a new instance,
        // 4 a builder, 5 the default, 6 the parser; others throw.
        switch (ordinal) {
            case 0:
                return (byte) 1;

            case 1:
                return null;

            case 2:
                // Field-info array for RawMessageInfo2, with the mode and count verifiers at
                // positions 4 and 6.
                Object[] messageTypes = {
                        "", "", "", "",
                        InfoStrings.MODE_VERIFIER, "",
                        InfoStrings.COUNT_VERIFIER
                };
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", messageTypes);

            case 3:
                return new ProtoConfig();

            case 4:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked lazy init: the volatile field publishes a fully built parser, and
                // the re-read under the lock stops two threads each creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfig.class) {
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

    static {
        // Registering at class load lets the base class look up the default instance by class.
        DEFAULT_INSTANCE = new ProtoConfig();
        BaseMessage.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

}
