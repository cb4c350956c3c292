/*
 * Holds one message with an optional settings object, a byte payload and an integer count, plus a
 * single default instance created and registered with the base class when the class loads. The
 * static setters change a given instance, and setSettings also records in bitField that settings
 * are present. getSettings falls back to the settings type's default instance, so callers never
 * receive null. dynamicMethod answers generic requests by ordinal, such as building new instances
 * and builders or handing out one lazily created parser. parseFrom and newBuilder both start from
 * the default instance.
 */
package ir.tapsell.plus;

public final class ConfigMessage extends BaseMessage implements Parcelable2 {
    private static final ir.tapsell.plus.ConfigMessage DEFAULT_INSTANCE;
    /**
     * Bit value 1 is set by setSettings once a settings object is assigned.
     */
    private int bitField;

    private ir.tapsell.plus.Settings2 settings;
    private ir.tapsell.plus.ByteSource payload = ByteSource.EMPTY;

    private int count;

    /**
     * Volatile so that a thread reading it outside the lock sees a parser fully published by
     * another thread.
     */
    private static volatile ir.tapsell.plus.MessageParser parser;

    static {
        DEFAULT_INSTANCE = new ConfigMessage();
        BaseMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public final ir.tapsell.plus.Settings2 getSettings() {
        ir.tapsell.plus.Settings2 result = this.settings;
        // A null field means settings were never assigned, so the shared default is returned in
        // its place.
        return result == null ? ir.tapsell.plus.Settings2.getDefaultInstance() : result;
    }

    public static void setSettings(ir.tapsell.plus.ConfigMessage message, ir.tapsell.plus.Settings2 value) {
        // Throws NullPointerException for a null value before any field or bit changes.
        value.getClass();
        message.settings = value;
        message.bitField |= 1;
    }

    public final ir.tapsell.plus.ByteSource getPayload() {
        return this.payload;
    }

    public static void setPayload(ir.tapsell.plus.ConfigMessage message, ir.tapsell.plus.ByteSource value) {
        // Unlike setSettings, this takes no null check and sets no presence bit.
        message.payload = value;
    }

    public final int getCount() {
        return this.count;
    }

    public static ir.tapsell.plus.ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ir.tapsell.plus.MessageParser getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches the generic message operations selected by the method ordinal.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals map as follows: 0 returns byte 1, 1 returns null, 2 returns message info, 3 a
        // new instance, 4 a builder, 5 the default instance and 6 the parser; any other ordinal
        // throws.
        int tag = method.ordinal();
        if (tag == 0) {
            return (byte) 1;
        }
        if (tag == 1) {
            return null;
        }
        if (tag == 2) {
            Object[] names = {"", "", "", ""};
            String rawInfo = "";
            return new ir.tapsell.plus.RawMessageInfo2(DEFAULT_INSTANCE, rawInfo, names);
        }
        if (tag == 3) {
            return new ConfigMessage();
        }
        if (tag == 4) {
            return new ir.tapsell.plus.ConfigMessageBuilder(DEFAULT_INSTANCE);
        }
        if (tag == 5) {
            return DEFAULT_INSTANCE;
        }
        if (tag != 6) {
            throw new UnsupportedOperationException();
        }
        // Double-checked creation: a first read without the lock, then a second read under the
        // class lock, so racing threads end up sharing one parser.
        ir.tapsell.plus.MessageParser parser = ConfigMessage.parser;
        if (parser == null) {
            synchronized (ConfigMessage.class) {
                parser = ConfigMessage.parser;
                if (parser == null) {
                    ir.tapsell.plus.ParserImpl newParser = new ParserImpl();
                    parser = newParser;
                    ConfigMessage.parser = newParser;
                }
            }
        }
        return parser;
    }

    public static ConfigMessage parseFrom(ByteSource data, ir.tapsell.plus.ExtensionRegistry extensionRegistry) throws ParseException2 {
        ir.tapsell.plus.ConfigMessage base = DEFAULT_INSTANCE;
        return BaseMessage.parseFrom(base, data, extensionRegistry);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
