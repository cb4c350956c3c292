/*
 * Protocol-buffer-style message holding settings fields. Static setters, called with the target
 * message, write a field and set its presence bit in bitField0: index 1, name 2, config 4 and kind
 * 64. dispatchMethod answers the framework's generic requests for the default instance, a new
 * instance, a builder, the schema table and the parser. The default instance is created and
 * registered when the class loads.
 */
package ir.tapsell.plus;

public final class SettingsMessage2 extends GeneratedMessage2 implements ConfigSource2 {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private int index;
    private EntryListMessage config;
    private ProtoMessage detail;
    private int level;
    private int kind_;
    private byte memoizedIsInitialized = 2;
    private String name_ = "";
    private LazyStringList entries_ = ArrayLazyStringList.EMPTY;
    private String label_ = "";
    private ItemList items = ArrayItemList.EMPTY;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        GeneratedMessage2.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    public static SettingsMessage2Builder newBuilder() {
        return (SettingsMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(SettingsMessage2 settingsMessage2, String item) {
        // getClass() serves as a null check, so a null item throws NullPointerException before the
        // list is touched.
        item.getClass();
        ItemList itemList = settingsMessage2.items;
        // The list starts as the shared empty list, so the first add replaces it with a mutable
        // copy instead of changing that shared instance.
        if (!itemList.isModifiable()) {
            settingsMessage2.items = GeneratedMessage2.mutableCopy(itemList);
        }
        settingsMessage2.items.add(item);
    }

    public static void setIndex(SettingsMessage2 settingsMessage2, int index) {
        settingsMessage2.bitField0 |= 1;
        settingsMessage2.index = index;
    }

    public static void setConfig(SettingsMessage2 settingsMessage2, EntryListMessage entryListMessage) {
        entryListMessage.getClass();
        settingsMessage2.config = entryListMessage;
        settingsMessage2.bitField0 |= 4;
    }

    public static void setName(SettingsMessage2 settingsMessage2, String name) {
        name.getClass();
        settingsMessage2.bitField0 |= 2;
        settingsMessage2.name_ = name;
    }

    public static void setKind(SettingsMessage2 settingsMessage2, int kind) {
        // The value is stored one lower than passed; for example, 3 is stored as 2.
        settingsMessage2.kind_ = kind - 1;
        settingsMessage2.bitField0 |= 64;
    }

    public final String getName() {
        return this.name_;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    @Override // ir.tapsell.plus.GeneratedMessage2
    public final Object dispatchMethod(DispatchOp op, Object arg, Object extra) {
        int initialized = 1;
        // Requests are chosen by the ordinal of op, so the case numbers follow the order of
        // DispatchOp's constants.
        switch (op.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null arg records 0; any other arg records 1.
                if (arg == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = (byte) initialized;
                return null;
            case 2:
                return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", EnumVerifiers.KIND, ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking on the volatile PARSER builds at most one shared parser,
                // even when several threads ask at once.
                if (parser == null) {
                    synchronized (SettingsMessage2.class) {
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
