/*
 * Holds a message with a name string, an AdInfo enum stored as its number, and a repeated list of
 * ItemMessage. Static mutators take the message as their first argument and set or clear presence
 * bits in bitField. They copy the items list before any in-place change. dynamicMethod answers the
 * runtime's requests for new instances, builders, message info, the default instance and the
 * parser. Every parse entry point delegates to GeneratedMessage2, with the shared default instance
 * as the prototype.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ConfigMessage3 extends GeneratedMessage2<ConfigMessage3, ConfigBuilder>
        implements ConfigMessageOrBuilder {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    /**
     * Created once in the static block. It is the source of builders and parsers, and of the
     * default name that clearName restores.
     */
    private static final ConfigMessage3 DEFAULT_INSTANCE;

    static {
        ConfigMessage3 defaultInstance = new ConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
    }

    /**
     * Bit 0x01 marks the name as set and bit 0x02 the enum value. The item list has no bit.
     * Setting the name to an empty string still marks it as set.
     */
    private int bitField;
    private String name;
    private int enumValue;
    private ProtoList<ItemMessage> items;
    /**
     * Created on first request. It is volatile so that the double-checked lock in dynamicMethod
     * publishes a fully built parser.
     */
    private static volatile Parser<ConfigMessage3> PARSER;

    public ConfigMessage3() {
        name = "";
        // Starts as the shared empty list, which must not be changed in place; each item mutator
        // calls ensureItemsMutable first.
        items = ProtoArrayList.EMPTY;
    }

    public static void setName(ConfigMessage3 message, String name) {
        // getClass() is called only for the NullPointerException it throws on a null argument.
        message.getClass();
        name.getClass();
        message.bitField |= 0x01;
        message.name = name;
    }

    public static void setNameBytes(ConfigMessage3 message, ByteSource name) {
        message.getClass();
        // The name is converted before the bit is set, so a conversion that throws leaves
        // hasName() unchanged.
        message.name = name.asString();
        message.bitField |= 0x01;
    }

    public static void clearName(ConfigMessage3 message) {
        message.bitField = (message.bitField & (~0x01));
        // Restores the default instance's name, which is the empty string set by the constructor.
        message.name = DEFAULT_INSTANCE.name;
    }

    public static void setEnumValue(ConfigMessage3 message, AdInfo value) {
        message.getClass();
        message.enumValue = value.getNumber();
        message.bitField |= 0x02;
    }

    public static void clearEnumValue(ConfigMessage3 message) {
        message.bitField = (message.bitField & (~0x02));
        message.enumValue = 0;
    }

    public static void clearItems(ConfigMessage3 message) {
        message.getClass();
        // Swaps in the shared empty list instead of clearing in place, so a list obtained earlier
        // from getItemList keeps its items.
        message.items = ProtoArrayList.EMPTY;
    }

    public static void removeItem(ConfigMessage3 message, int index) {
        message.ensureItemsMutable();
        message.items.remove(index);
    }

    /**
     * Copies only when the current list is immutable. For example, the first addItem on a fresh
     * message replaces the shared empty list with a mutable copy, and later calls reuse that copy.
     */
    public final void ensureItemsMutable() {
        ProtoList<ItemMessage> tmp = items;
        if (!tmp.isMutable()) {
            items = GeneratedMessage2.mutableCopyOf(tmp);
        }
    }

    public static void setItemAt(ConfigMessage3 message, int index, ItemMessage value) {
        message.getClass();
        value.getClass();
        message.ensureItemsMutable();
        message.items.set(index, value);
    }

    public static void addAllItems(ConfigMessage3 message, Iterable values) {
        message.ensureItemsMutable();
        CollectionHelper.addAll(values, message.items);
    }

    public static void addItem(ConfigMessage3 message, ItemMessage value) {
        message.getClass();
        value.getClass();
        message.ensureItemsMutable();
        message.items.add(value);
    }

    public static void insertItem(ConfigMessage3 message, int index, ItemMessage value) {
        message.getClass();
        value.getClass();
        message.ensureItemsMutable();
        message.items.add(index, value);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final ByteSource getNameBytes() {
        return ByteSource.fromString(name);
    }

    @Override
    public final boolean hasName() {
        return ((bitField & 0x01) != 0);
    }

    @Override
    public final AdInfo getEnumValue() {
        AdInfo result = AdInfo.forNumber(enumValue);
        // forNumber returns null for a number it does not know. That case reads as ENUM_FALSE
        // while the stored number is kept.
        return result == null ? AdInfo.ENUM_FALSE : result;
    }

    @Override
    public final boolean hasEnumValue() {
        return ((bitField & 0x02) != 0);
    }

    @Override
    public final List<ItemMessage> getItemList() {
        // Returns the field itself, so the caller sees later in-place changes until the list is
        // replaced.
        return items;
    }

    public final List<? extends PolicyMessageOrBuilder>
    getItemsView() {
        return items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ItemMessage getItem(int index) {
        return items.get(index);
    }

    public final PolicyMessageOrBuilder getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Branches on the ordinal, so reordering the MethodToInvoke constants changes which branch
        // runs. Ordinals other than 0 to 6 throw.
        switch (method.ordinal()) {
            case 3: { // new mutable instance
                return new ConfigMessage3();
            }
            case 4: { // new builder
                return new ConfigBuilder(getDefaultInstance());
            }
            case 2: { // message info
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        ItemMessage.class,
                        "",
                        AdInfo.verifier(),
                };
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // parser
                // Reads the volatile field once, then rechecks it under the class lock so that
                // racing threads store and return a single ParserImpl.
                Parser<ConfigMessage3> tmpMessageParser = PARSER;
                if (tmpMessageParser == null) {
                    synchronized (ConfigMessage3.class) {
                        tmpMessageParser = PARSER;
                        if (tmpMessageParser == null) {
                            PARSER = tmpMessageParser = new ParserImpl();
                        }
                    }
                }
                return tmpMessageParser;
            }
            case 0: { // memoized is-initialized flag
                // Always reports 1, so the message counts as initialized whatever fields are set.
                return (byte) (short) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigBuilder newBuilderFrom(ConfigMessage3 other) {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder(other);
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the shared default instance itself, not a new object.
     */
    public static ConfigMessage3 getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage3 parseFrom(InputStream input)
            throws IOException {
        // Each parse method passes DEFAULT_INSTANCE as the prototype; the registry variants also
        // forward the extension registry.
        return GeneratedMessage2.parseFromStream(DEFAULT_INSTANCE, input);
    }

    public static ConfigMessage3 parseFromWithRegistry(InputStream input, ExtensionRegistry extensionRegistry)
            throws IOException {
        return GeneratedMessage2.parseFromStreamRegistry(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfigMessage3 parseFromBuffer(ByteBuffer input)
            throws ParseException2 {
        return GeneratedMessage2.parseFromBuffer(DEFAULT_INSTANCE, input);
    }

    public static ConfigMessage3 parseFromBufferRegistry(
            ByteBuffer input, ExtensionRegistry extensionRegistry)
            throws ParseException2 {
        return GeneratedMessage2.parseFromBufferRegistry(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfigMessage3 parseFromBytes(ByteSource input)
            throws ParseException2 {
        return GeneratedMessage2.parseFromBytes(DEFAULT_INSTANCE, input);
    }

    public static ConfigMessage3 parseFromBytesRegistry(
            ByteSource input, ExtensionRegistry extensionRegistry)
            throws ParseException2 {
        return GeneratedMessage2.parseFromBytesRegistry(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfigMessage3 parseFromArray(byte[] input)
            throws ParseException2 {
        return GeneratedMessage2.parseFromArray(DEFAULT_INSTANCE, input);
    }

    public static ConfigMessage3 parseFromArrayRegistry(
            byte[] input, ExtensionRegistry extensionRegistry)
            throws ParseException2 {
        return GeneratedMessage2.parseFromArrayRegistry(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfigMessage3 parseFromCodedStream(CodedInput input)
            throws IOException {
        return GeneratedMessage2.parseFromCodedStream(DEFAULT_INSTANCE, input);
    }

    public static ConfigMessage3 parseFromCodedRegistry(
            CodedInput input, ExtensionRegistry extensionRegistry)
            throws IOException {
        return GeneratedMessage2.parseFromCodedRegistry(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfigMessage3 parseDelimited(InputStream input)
            throws IOException {
        return GeneratedMessage2.parseDelimitedFromStream(DEFAULT_INSTANCE, input);
    }

    public static ConfigMessage3 parseDelimitedRegistry(
            InputStream input, ExtensionRegistry extensionRegistry)
            throws IOException {
        return GeneratedMessage2.parseDelimitedFromStreamRegistry(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ConfigMessage3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
