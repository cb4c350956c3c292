/*
 * Message with two optional nested configs, following the generated-message pattern of its base
 * class. The static block registers one shared default instance. newBuilder, parseFrom and
 * dynamicMethod all work from that instance. The static setters store a sub-message and set a
 * presence bit. The getters fall back to the nested type's default instance, so they never return
 * null.
 */
package ir.tapsell.plus;

public final class ConfigMessage2 extends GeneratedMessage2 implements ConfigSource2 {
    private static final ConfigMessage2 defaultInstance;
    private static volatile Parser parser;
    /**
     * Bit 1 marks nestedA as set and bit 2 marks nestedB; setting both gives 3.
     */
    private int presenceBits;
    private SecondaryConfig nestedB;
    private PrimaryConfig nestedA;

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        defaultInstance = configMessage2;
        GeneratedMessage2.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) defaultInstance.createBuilder();
    }

    public static ConfigMessage2 parseFrom(ByteSource byteString, ExtensionRegistry extensionRegistryLite) throws ParseException2 {
        return GeneratedMessage2.parseMessage(defaultInstance, byteString, extensionRegistryLite);
    }

    public static void setNestedA(ConfigMessage2 message, PrimaryConfig value) {
        // Throws NullPointerException on a null value before the message or its bits change.
        value.getClass();
        message.nestedA = value;
        message.presenceBits |= 1;
    }

    public static void setNestedB(ConfigMessage2 message, SecondaryConfig value) {
        value.getClass();
        message.nestedB = value;
        message.presenceBits |= 2;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Chooses the action from the ordinal of methodToInvoke, so the order of MethodToInvoke's
        // constants must match these cases.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                String str = "";
                return new RawMessageInfo2(defaultInstance, str, objArr);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                {
                    // Double-checked locking on the volatile field creates the parser at most
                    // once, even when threads race.
                    Parser current = parser;
                    if (current == null) {
                        synchronized (ConfigMessage2.class) {
                            current = parser;
                            if (current == null) {
                                current = new ParserImpl();
                                parser = current;
                            }
                        }
                    }
                    return current;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final PrimaryConfig getNestedA() {
        PrimaryConfig value = nestedA;
        // An unset field reads as the default instance; check presenceBits to tell an unset field
        // from one set to a default value.
        return value == null ? PrimaryConfig.getDefaultInstance() : value;
    }

    public final SecondaryConfig getNestedB() {
        SecondaryConfig value = nestedB;
        return value == null ? SecondaryConfig.getDefaultInstance() : value;
    }

}
