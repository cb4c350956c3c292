/*
 * Message type holding a repeated list of TimedStatsMessage items. It is built around one static
 * default instance, which is registered with GeneratedMessage2 when the class loads. dynamicMethod
 * answers the base class's requests by ordinal: a new instance, a builder, the default instance, a
 * lazily created parser, or message info naming TimedStatsMessage as the item class. addItem is
 * the only code here that changes items.
 */
package ir.tapsell.plus;

public final class ItemListMessage extends GeneratedMessage2 implements ConfigSource2 {
    private static volatile MessageParser PARSER;
    private static final ItemListMessage DEFAULT_INSTANCE;
    private ProtoList items = MutableObjectArrayList.EMPTY;

    public static void addItem(ItemListMessage message, TimedStatsMessage value) {
        // getClass() throws NullPointerException for a null value, so null never enters the list.
        value.getClass();
        ProtoList list = message.items;
        // Every instance starts with the shared MutableObjectArrayList.EMPTY. An immutable list is
        // replaced by a mutable copy before the add, so the shared list is never written.
        if (!list.isMutable()) {
            message.items = GeneratedMessage2.mutableCopyOf(list);
        }
        message.items.add(value);
    }

    @Override
    public final Object dynamicMethod(MessageMethod methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", TimedStatsMessage.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking: PARSER is volatile, and the second read inside the lock
                // stops two threads from each creating and publishing a parser.
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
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
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        GeneratedMessage2.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
