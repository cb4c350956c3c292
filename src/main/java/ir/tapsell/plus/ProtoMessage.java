/*
 * Message type with one shared default instance, which the static block registers. dynamicMethod
 * switches on the operation's ordinal. It can read or set the initialized byte, build the field
 * info, create a fresh instance or a wrapper, return the default instance, or return one lazily
 * created shared parser.
 */
package ir.tapsell.plus;

public final class ProtoMessage extends GeneratedMessage2 implements ConfigSource2 {

    private static volatile Parser parser;
    /**
     * This initializer must stay above the static block, because field initializers and static
     * blocks run in textual order and the block would otherwise register null.
     */
    private static final ProtoMessage defaultInstance = new ProtoMessage();
    private int bitField0;
    private MetadataMessage metadata;
    private int flags;
    private byte memoizedIsInitialized = 2;
    private ProtoList fieldSet;
    private ByteSource payload;
    private ByteSource emptyPayload;
    private ByteSource extraPayload;

    static {
        GeneratedMessage2.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    public ProtoMessage() {
        fieldSet = MutableObjectArrayList.EMPTY;
        ByteSource emptyBytes = ByteSource.EMPTY;
        payload = emptyBytes;
        emptyPayload = emptyBytes;
        extraPayload = emptyBytes;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object argument, Object secondArgument) {
        switch (method.ordinal()) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // Any non-null argument stores 1, and null stores 0.
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
            case 2: {
                // Only the fourth entry is a class; every other entry is an empty string.
                Object[] fieldObjects = {"", "", "", FieldSetEntry.class, "", "", "", ""};
                ProtoMessage instance = defaultInstance;
                return new RawMessageInfo2(instance, "", fieldObjects);
            }
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field is read once into a local, so the check and the return see
                // the same value. The second check inside the lock stops two racing threads from
                // each creating a parser.
                Parser parserInstance = parser;
                if (parserInstance == null) {
                    // Lazily create the shared parser under the class lock
                    synchronized (ProtoMessage.class) {
                        parserInstance = parser;
                        if (parserInstance == null) {
                            parserInstance = new ParserImpl();
                            parser = parserInstance;
                        }
                    }
                }

                return parserInstance;
            default:
                // Any ordinal above 6 lands here.
                throw new UnsupportedOperationException();
        }
    }

}
