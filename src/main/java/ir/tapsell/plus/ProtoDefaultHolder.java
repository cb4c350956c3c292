package ir.tapsell.plus;

public final class ProtoDefaultHolder extends GeneratedMessage2 implements ConfigSource2 {
    private static final ProtoDefaultHolder DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        ProtoDefaultHolder protoDefaultHolder = new ProtoDefaultHolder();
        DEFAULT_INSTANCE = protoDefaultHolder;
        GeneratedMessage2.registerDefaultInstance(ProtoDefaultHolder.class, protoDefaultHolder);
    }

    public static ProtoDefaultHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoDefaultHolder parseFrom(ByteSource byteSource, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, byteSource, extensionRegistry);
    }

    @Override // ir.tapsell.plus.GeneratedMessage2
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ProtoDefaultHolder();
            case 4:
                return new ProtoDefaultHolderBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoDefaultHolder.class) {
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
