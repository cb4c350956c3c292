/*
 * A message in the shape of a protocol buffer lite message, with two optional fields: a boolean
 * with tag 1 and an int with tag 2. Their presence is tracked in bitField0. The static setters and
 * clearers change a given instance's value and its presence bit together. The parse methods and
 * builders all use the default instance made in the static initializer as their prototype. The
 * base class calls dynamicMethod by operation ordinal to get instances, builders, message info and
 * a lazily created parser. Through StatusQuery, the presence bits are exposed as isReady and
 * isClosed, and the values as isEnabled and getStatusCode.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FlagAndCountMessage extends BaseMessage<FlagAndCountMessage, FlagAndCountMessageBuilder> implements StatusQuery {
    public static final int COUNT_TAG = 2;
    private static final FlagAndCountMessage DEFAULT_INSTANCE;
    public static final int ENABLED_TAG = 1;
    private static volatile MessageParser<FlagAndCountMessage> PARSER;
    /**
     * Bit 1 marks enabled as set and bit 2 marks count as set. For example, setEnabled(m, false)
     * then setCount(m, 5) gives bitField0 = 3 with enabled false and count 5, so presence is
     * separate from the value.
     */
    private int bitField0;
    private int count;
    private boolean enabled;

    public static FlagAndCountMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser<FlagAndCountMessage> parser() {
        return DEFAULT_INSTANCE.parserForType();
    }

    /**
     * These static mutators change the passed instance in place. Calling them on the shared
     * default instance would change it for every parse and builder that uses it.
     */
    public static void clearEnabled(FlagAndCountMessage flagAndCountMessage) {
        flagAndCountMessage.bitField0 &= ~1;
        flagAndCountMessage.enabled = false;
    }

    public static void clearCount(FlagAndCountMessage flagAndCountMessage) {
        flagAndCountMessage.bitField0 &= ~2;
        flagAndCountMessage.count = 0;
    }

    public static void setEnabled(FlagAndCountMessage flagAndCountMessage, boolean enabled) {
        flagAndCountMessage.bitField0 |= 1;
        flagAndCountMessage.enabled = enabled;
    }

    public static void setCount(FlagAndCountMessage flagAndCountMessage, int count) {
        flagAndCountMessage.bitField0 |= 2;
        flagAndCountMessage.count = count;
    }

    static {
        // The default instance is created and registered once when the class loads, so it exists
        // before any parse or builder call reads it.
        FlagAndCountMessage flagAndCountMessage = new FlagAndCountMessage();
        DEFAULT_INSTANCE = flagAndCountMessage;
        registerDefaultInstance(FlagAndCountMessage.class, flagAndCountMessage);
    }

    public static FlagAndCountMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FlagAndCountMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Every parse overload passes DEFAULT_INSTANCE to BaseMessage as the prototype. Overloads
        // that take an ExtensionRegistry pass it along unchanged.
        return BaseMessage.parseDelimitedMessage(DEFAULT_INSTANCE, inputStream);
    }

    public static FlagAndCountMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws IOException {
        return BaseMessage.parseDelimitedMessage(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FlagAndCountMessage parseFrom(CodedStreamReader codedStreamReader) throws IOException {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, codedStreamReader);
    }

    public static FlagAndCountMessage parseFrom(CodedStreamReader codedStreamReader, ExtensionRegistry extensionRegistry) throws IOException {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, codedStreamReader, extensionRegistry);
    }

    public static FlagAndCountMessage parseFrom(InputStream inputStream) throws IOException {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, inputStream);
    }

    public static FlagAndCountMessage parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws IOException {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FlagAndCountMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolException {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, byteBuffer);
    }

    public static FlagAndCountMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FlagAndCountMessage parseFrom(ByteStringView byteStringView) throws InvalidProtocolException {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, byteStringView);
    }

    public static FlagAndCountMessage parseFrom(ByteStringView byteStringView, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, byteStringView, extensionRegistry);
    }

    public static FlagAndCountMessage parseFrom(byte[] bytes) throws InvalidProtocolException {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, bytes);
    }

    public static FlagAndCountMessage parseFrom(byte[] bytes, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static FlagAndCountMessageBuilder newBuilder(FlagAndCountMessage flagAndCountMessage) {
        // The builder is seeded from the given message rather than from the empty default.
        return (FlagAndCountMessageBuilder) DEFAULT_INSTANCE.createBuilder(flagAndCountMessage);
    }

    public static FlagAndCountMessageBuilder newBuilder() {
        return (FlagAndCountMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // The cases depend on the declaration order of MethodToInvoke, so reordering that enum
        // changes which branch answers. Case 0 returns 1 as a byte, case 3 a fresh instance, case
        // 4 a builder, case 5 the shared default, and case 6 the parser.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FlagAndCountMessage();
            case 4:
                return new FlagAndCountMessageBuilder(getDefaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field means at most one parser is
                // created, and other threads see it fully built.
                MessageParser<FlagAndCountMessage> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (FlagAndCountMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultParser<>();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int getStatusCode() {
        return this.count;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * This reports whether enabled was set, not its value; after setEnabled(m, false) it still
     * returns true.
     */
    @Override
    public final boolean isReady() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * This reports whether count was set; setCount(m, 0) makes it true even though getStatusCode
     * returns 0.
     */
    @Override
    public final boolean isClosed() {
        return (this.bitField0 & 2) != 0;
    }
}
