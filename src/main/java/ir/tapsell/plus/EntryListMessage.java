package ir.tapsell.plus;

public final class EntryListMessage extends GeneratedMessage2 implements ConfigSource2 {
    private int count;
    private ProtoList entries;
    private EntryHeader header;
    /**
     * Starts at 2 in the constructor; case 1 of dynamicMethod replaces it with 0 or 1, and case 0
     * returns it unchanged.
     */
    private byte initialized;
    private ByteSource keyBytes;
    private ByteSource valueBytes;
    private int version;
    private static final EntryListMessage defaultInstance;
    /**
     * Created lazily in dynamicMethod; volatile so the unlocked first read sees a fully published
     * parser.
     */
    private static volatile Parser parser;

    static {
        EntryListMessage entryListMessage = new EntryListMessage();
        defaultInstance = entryListMessage;
        GeneratedMessage2.registerDefault(EntryListMessage.class, entryListMessage);
    }

    public EntryListMessage() {
        // Starts on the shared empty list; addEntry swaps in a mutable copy before the first add.
        ProtoList emptyList = MutableObjectArrayList.EMPTY;
        this.initialized = (byte) 2;
        this.entries = emptyList;
        ByteSource byteSource = ByteSource.EMPTY;
        this.keyBytes = byteSource;
        this.valueBytes = byteSource;
    }

    public static EntryListBuilder newBuilder() {
        return (EntryListBuilder) defaultInstance.createBuilder();
    }

    public static void addEntry(EntryListMessage entryListMessage, ListEntry entry) {
        // getClass() throws NullPointerException on a null entry before any state changes.
        entry.getClass();
        ProtoList protoList = entryListMessage.entries;
        // Copy-on-write: an unmodifiable list, such as the shared empty one, is replaced by a
        // mutable copy.
        if (!protoList.isModifiable()) {
            entryListMessage.entries = GeneratedMessage2.mutableCopy(protoList);
        }
        entryListMessage.entries.add(entry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Object obj3;
        int i = 1;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 1:
                // A null argument records 0, any non-null one records 1.
                if (obj == null) {
                    i = 0;
                }
                this.initialized = (byte) i;
                return null;
            case 2:
                return new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", "", ListEntry.class, "", "", ""});
            case 3:
                return new EntryListMessage();
            case 4:
                return new EntryListBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser2 = parser;
                obj3 = parser2;
                // Double-checked locking: the second read under the class lock keeps two threads
                // from each creating a parser.
                if (parser2 == null) {
                    synchronized (EntryListMessage.class) {
                        Parser parser3 = parser;
                        obj3 = parser3;
                        if (parser3 == null) {
                            ParserImpl parserImpl = new ParserImpl();
                            parser = parserImpl;
                            obj3 = parserImpl;
                            break;
                        }
                    }
                }
                break;
            default:
                // Any ordinal above 6 is rejected.
                throw new UnsupportedOperationException();
        }
        return obj3;
    }
}
