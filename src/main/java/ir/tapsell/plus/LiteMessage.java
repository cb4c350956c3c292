/*
 * A protobuf-lite style message with five private scalar fields, registered as the default
 * instance in a static block. dynamicMethod answers the runtime by ordinal. It returns the
 * initialization state, the field layout info, a new instance, a DefaultInstanceFactory, the
 * default instance, or a parser that is created lazily and shared.
 */
package ir.tapsell.plus;

public final class LiteMessage extends GeneratedMessage2 implements ConfigSource2 {
    private static volatile Parser PARSER;
    private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
    private int zzc;
    private int zzd;
    private int zze;
    private long zzf;
    private long zzg;

    static {
        GeneratedMessage2.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 reports the message as initialized, since it has no required fields to
                // check.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] objects = {"", "", EnumVerifiers.ALL, "", "", ""};
                    return new MessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new LiteMessage();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking. The volatile field lets readers skip the lock once
                    // the parser exists. The second check inside the lock stops two threads from
                    // each creating a parser.
                    Parser abstractParser = PARSER;
                    if (abstractParser == null) {
                        synchronized (LiteMessage.class) {
                            abstractParser = PARSER;
                            if (abstractParser == null) {
                                abstractParser = new ParserImpl();
                                PARSER = abstractParser;
                            }
                        }
                    }
                    return abstractParser;
                }
            default:
                // Any ordinal above 6 is unsupported and throws.
                throw new UnsupportedOperationException();
        }
    }
}
