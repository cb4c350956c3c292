/*
 * Holds a settings message with a version, a count, three optional SettingsEntry fields and a
 * repeated list of entries, built on GeneratedMessage2. Presence of version, first, second, third
 * and count is tracked in bitField0, while the list has no bit and starts empty. Static mutators
 * change a given instance in place, parse methods build instances from the registered default
 * instance, and dynamicMethod answers the base class's requests for schema, new instances,
 * builders and the parser.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Settings4 extends GeneratedMessage2<Settings4, Settings4Builder> implements SettingsView {
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    private static final Settings4 DEFAULT_INSTANCE;
    private static volatile Parser<Settings4> PARSER;
    /**
     * Presence bits: 0x1 version, 0x2 first, 0x4 second, 0x8 third, 0x10 count.
     */
    private int bitField0;
    private int count;
    private SettingsEntry first;
    /**
     * Starts as the shared EMPTY list; ensureItemsMutable swaps it for a mutable copy before any
     * change when it is not modifiable.
     */
    private ProtoList<SettingsEntry> items = MutableObjectArrayList.EMPTY;
    private SettingsEntry second;
    private SettingsEntry third;
    private int version;

    static {
        // Created and registered in static init, before any parse or builder call reads
        // DEFAULT_INSTANCE.
        Settings4 defaultInstance = new Settings4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(Settings4.class, defaultInstance);
    }

    public static void removeItems(Settings4 message, int index) {
        // The index must lie within the list; the list is made modifiable first.
        message.ensureItemsMutable();
        message.items.remove(index);
    }

    public static void setVersion(Settings4 message, int version) {
        // Each scalar setter sets its bit along with the value, e.g. after setVersion and setCount
        // bitField0 holds 0x11.
        message.bitField0 |= 1;
        message.version = version;
    }

    public static void setSecond(Settings4 message, SettingsEntry value) {
        // The getClass calls throw NullPointerException for a null message or value before
        // anything changes.
        message.getClass();
        value.getClass();
        message.second = value;
        message.bitField0 |= 4;
    }

    public static void setFirst(Settings4 message, SettingsEntry value) {
        message.getClass();
        value.getClass();
        message.first = value;
        message.bitField0 |= 2;
    }

    /**
     * Replaces the entry at an existing index and does not grow the list.
     */
    public static void setItems(Settings4 message, int index, SettingsEntry value) {
        message.getClass();
        value.getClass();
        message.ensureItemsMutable();
        message.items.set(index, value);
    }

    public static void setThird(Settings4 message, SettingsEntry value) {
        message.getClass();
        value.getClass();
        message.third = value;
        message.bitField0 |= 8;
    }

    public static void setCount(Settings4 message, int count) {
        message.bitField0 |= 0x10;
        message.count = count;
    }

    public static Settings4Builder newBuilder() {
        return (Settings4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Settings4Builder newBuilder(Settings4 prototype) {
        return (Settings4Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Settings4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Settings4 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Settings4 parseFrom(InputStream inputStream) throws IOException {
        // All parse overloads delegate to GeneratedMessage2 with DEFAULT_INSTANCE as the
        // prototype; the ExtensionLookup variants pass the extensions through.
        return (Settings4) GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Settings4 parseDelimitedFrom(InputStream inputStream, ExtensionLookup extensions) throws IOException {
        return GeneratedMessage2.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensions);
    }

    public static Settings4 parseFrom(ImmutableBytes bytes) throws InvalidMessageException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Settings4 parseFrom(CodedInput input) throws IOException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Settings4 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessage2.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Settings4 parseFrom(ByteBuffer buffer) throws InvalidMessageException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Settings4 parseFrom(byte[] data) throws InvalidMessageException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Settings4 parseFrom(ImmutableBytes bytes, ExtensionLookup extensions) throws InvalidMessageException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    public static Settings4 parseFrom(CodedInput input, ExtensionLookup extensions) throws IOException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static Settings4 parseFrom(InputStream inputStream, ExtensionLookup extensions) throws IOException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, inputStream, extensions);
    }

    public static Settings4 parseFrom(ByteBuffer buffer, ExtensionLookup extensions) throws InvalidMessageException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, buffer, extensions);
    }

    public static Settings4 parseFrom(byte[] data, ExtensionLookup extensions) throws InvalidMessageException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static Parser<Settings4> parser() {
        return DEFAULT_INSTANCE.parserForType();
    }

    public static void addItems(Settings4 message, SettingsEntry value) {
        message.getClass();
        value.getClass();
        message.ensureItemsMutable();
        message.items.add(value);
    }

    /**
     * Inserts at index, shifting later entries up by one.
     */
    public static void addItems(Settings4 message, int index, SettingsEntry value) {
        message.getClass();
        value.getClass();
        message.ensureItemsMutable();
        message.items.add(index, value);
    }

    public static void addAllItems(Settings4 message, Iterable values) {
        message.ensureItemsMutable();
        // Appends the values through MessageBase.addAll once the list is modifiable.
        MessageBase.addAll(values, message.items);
    }

    public static void clearVersion(Settings4 message) {
        // Clearing drops the bit and restores zero, so getVersion returns 0 and hasVersion false.
        message.bitField0 &= ~1;
        message.version = 0;
    }

    public static void clearSecond(Settings4 message) {
        message.second = null;
        message.bitField0 &= ~4;
    }

    public static void clearFirst(Settings4 message) {
        message.first = null;
        message.bitField0 &= ~2;
    }

    public static void clearItems(Settings4 message) {
        message.getClass();
        // Items carry no presence bit, so clearing only points the field back at the shared EMPTY
        // list.
        message.items = MutableObjectArrayList.EMPTY;
    }

    public static void clearThird(Settings4 message) {
        message.third = null;
        message.bitField0 &= ~8;
    }

    public static void clearCount(Settings4 message) {
        message.bitField0 &= ~0x10;
        message.count = 0;
    }

    public static void mergeSecond(Settings4 message, SettingsEntry value) {
        message.getClass();
        value.getClass();
        SettingsEntry current = message.second;
        // If a non-default second entry is already set, the incoming value is merged into a
        // builder copied from it and the partial build replaces it; otherwise the value is stored
        // as it is. mergeFirst and mergeThird follow the same rule.
        if (current != null && current != SettingsEntry.getDefaultInstance()) {
            MessageBuilder builder = SettingsEntry.newBuilder(current);
            builder.mergeFrom(value);
            value = (SettingsEntry) builder.buildPartial();
        }
        // Both branches store the result and set the presence bit.
        message.second = value;
        message.bitField0 |= 4;
    }

    public static void mergeFirst(Settings4 message, SettingsEntry value) {
        message.getClass();
        value.getClass();
        SettingsEntry current = message.first;
        if (current != null && current != SettingsEntry.getDefaultInstance()) {
            MessageBuilder builder = SettingsEntry.newBuilder(current);
            builder.mergeFrom(value);
            value = (SettingsEntry) builder.buildPartial();
        }
        message.first = value;
        message.bitField0 |= 2;
    }

    public static void mergeThird(Settings4 message, SettingsEntry value) {
        message.getClass();
        value.getClass();
        SettingsEntry current = message.third;
        if (current != null && current != SettingsEntry.getDefaultInstance()) {
            MessageBuilder builder = SettingsEntry.newBuilder(current);
            builder.mergeFrom(value);
            value = (SettingsEntry) builder.buildPartial();
        }
        message.third = value;
        message.bitField0 |= 8;
    }

    public final void ensureItemsMutable() {
        // Copy-on-write: a list that reports itself modifiable is changed in place, otherwise a
        // copy from GeneratedMessage2.mutableCopy replaces the field.
        ProtoList<SettingsEntry> mutableObjectArrayList = this.items;
        if (mutableObjectArrayList.isModifiable()) {
            return;
        }
        this.items = GeneratedMessage2.mutableCopy(mutableObjectArrayList);
    }

    public final SettingsEntryView getItemsOrBuilder(int index) {
        return this.items.get(index);
    }

    @Override // ir.tapsell.plus.SettingsView
    public final SettingsEntry getSecond() {
        SettingsEntry entry = this.second;
        // An unset entry reads as SettingsEntry's default instance rather than null.
        return entry == null ? SettingsEntry.getDefaultInstance() : entry;
    }

    @Override // ir.tapsell.plus.SettingsView
    public final SettingsEntry getItems(int index) {
        return this.items.get(index);
    }

    /**
     * The same backing list as getItemsList, typed as views.
     */
    public final List<? extends SettingsEntryView> getItemsOrBuilderList() {
        return this.items;
    }

    @Override // ir.tapsell.plus.SettingsView
    public final boolean hasSecond() {
        // setSecond and mergeSecond set this bit, and clearSecond drops it.
        return (this.bitField0 & 4) != 0;
    }

    @Override // ir.tapsell.plus.SettingsView
    public final SettingsEntry getFirst() {
        SettingsEntry entry = this.first;
        return entry == null ? SettingsEntry.getDefaultInstance() : entry;
    }

    @Override // ir.tapsell.plus.SettingsView
    public final SettingsEntry getThird() {
        SettingsEntry entry = this.third;
        return entry == null ? SettingsEntry.getDefaultInstance() : entry;
    }

    @Override // ir.tapsell.plus.SettingsView
    public final List<SettingsEntry> getItemsList() {
        // Returns the backing list itself, not a copy.
        return this.items;
    }

    @Override // ir.tapsell.plus.SettingsView
    public final boolean hasFirst() {
        return (this.bitField0 & 2) != 0;
    }

    // dispatches the generated message operations by their ordinal
    @Override // ir.tapsell.plus.GeneratedMessage2
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        // Case 0 returns 1 and case 1 returns null; the other cases supply schema info, a new
        // empty message, a builder, the default instance and the parser, and any other ordinal
        // throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // The schema info pairs the default instance with this object array, in which
                // SettingsEntry.class is the only class entry.
                Object[] objects = {"", "", "", "", "", "", SettingsEntry.class, ""};
                Settings4 defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 3:
                return new Settings4();
            case 4:
                return new Settings4Builder(getDefaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile PARSER is read once without a lock and
                // checked again under the class lock, so only one InstanceParser is ever
                // published.
                Parser<Settings4> parser = PARSER;
                if (parser == null) {
                    Parser localParser;
                    synchronized (Settings4.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new InstanceParser();
                            PARSER = localParser;
                        }
                    }
                    return localParser;
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // ir.tapsell.plus.SettingsView
    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    @Override // ir.tapsell.plus.SettingsView
    public final boolean hasThird() {
        return (this.bitField0 & 8) != 0;
    }

    @Override // ir.tapsell.plus.SettingsView
    public final boolean hasCount() {
        return (this.bitField0 & 0x10) != 0;
    }

    @Override // ir.tapsell.plus.SettingsView
    public final int getVersion() {
        return this.version;
    }

    @Override // ir.tapsell.plus.SettingsView
    public final int getItemsCount() {
        // Counts list entries only, apart from the count field read by getCount.
        return this.items.size();
    }

    @Override // ir.tapsell.plus.SettingsView
    public final int getCount() {
        return this.count;
    }
}
