/*
 * Message class whose dynamicMethod answers requests by the ordinal of MethodToInvoke, returning a
 * fixed byte, null, message info, a new or default instance, a builder, or a shared parser. The
 * static block creates the default instance and registers it with GeneratedMessage2 when the class
 * loads. The parser is the only member built lazily, and once built it is shared by every caller.
 */
package ir.tapsell.plus;

public final class ProtoMessageLite2 extends GeneratedMessage2 implements ConfigSource2 {


    private static final ProtoMessageLite2 defaultInstance;
    /**
     * Volatile so a thread that reads a non-null parser outside the lock sees a fully built
     * ParserImpl.
     */
    private static volatile Parser parser;
    private int flags_;
    private int code_;
    private String name_ = "";


    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Object created;
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", InfoStrings.ENUM_CHECK, ""});
        }
        if (ordinal != 3) {
            if (ordinal == 4) {
                return new ProtoMessageLite2Builder(defaultInstance);
            }
            if (ordinal != 5) {
                if (ordinal == 6) {
                    // The fast path reads the field once without locking; inside the lock it is
                    // read again, so two threads racing here store only one ParserImpl.
                    Parser current = parser;
                    if (current != null) {
                        return current;
                    }
                    // lazily create the parser once
                    synchronized (ProtoMessageLite2.class) {
                        created = parser;
                        if (created == null) {
                            created = new ParserImpl();
                            parser = (Parser) created;
                        }
                    }
                    return created;
                } else {
                    // Ordinals above 6 are not handled.
                    throw new UnsupportedOperationException();
                }
            } else {
                return defaultInstance;
            }
        } else {
            return new ProtoMessageLite2();
        }
    }

    static {
        ProtoMessageLite2 instance = new ProtoMessageLite2();
        defaultInstance = instance;
        GeneratedMessage2.registerDefault(ProtoMessageLite2.class, instance);
    }




}
