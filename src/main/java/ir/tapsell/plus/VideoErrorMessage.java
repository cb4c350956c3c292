/*
 * Holds one enum-valued field, errorCode under field number 1, whose presence is tracked in bit 0
 * of bitField0. A static block creates DEFAULT_INSTANCE and registers it with GeneratedMessage2,
 * and the parse, parser and builder entry points all start from that instance. dynamicMethod maps
 * each MethodToInvoke ordinal to a result, including lazy creation of a single shared parser.
 * Because the fields are private, they change here only through setErrorCode and clearErrorCode,
 * which keep the value and its presence bit in step.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VideoErrorMessage extends GeneratedMessage2<VideoErrorMessage, XsMessageBuilder> implements ConfigHolder2 {
    private static final VideoErrorMessage DEFAULT_INSTANCE;
    public static final int ERROR_CODE_FIELD_NUMBER = 1;
    /**
     * Created on first demand in dynamicMethod; volatile makes the instance written inside the
     * lock visible to threads that read it without locking.
     */
    private static volatile Parser<VideoErrorMessage> PARSER;
    /**
     * Bit 0 records whether errorCode was set.
     */
    private int bitField0;
    /**
     * Numeric value of the enum, 0 until set.
     */
    private int errorCode_;

    /**
     * Dispatches on the ordinal of the requested operation.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch follows MethodToInvoke's declaration order, so reordering its constants changes
        // the results: 3 makes a new empty message, 4 a builder on the default instance, 5 returns
        // the default instance and 6 the parser.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Bundles the default instance with VideoErrorCode's verifier.
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", VideoErrorCode.internalGetVerifier()});
            case 3:
                return new VideoErrorMessage();
            case 4:
                return new XsMessageBuilder(getDefaultInstanceInternal());
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read is the fast path, and the recheck
                // under the class lock means only one ParserImpl is ever stored even when threads
                // race.
                Parser<VideoErrorMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (VideoErrorMessage.class) {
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

    @Override
    public final boolean isEnabled() {
        // Reports the presence bit: true after setErrorCode, false again after clearErrorCode.
        return (this.bitField0 & 1) != 0;
    }

    static {
        // Runs once at class initialization, before any static method here can run, so
        // DEFAULT_INSTANCE is set whenever the parse helpers use it.
        VideoErrorMessage videoErrorMessage = new VideoErrorMessage();
        DEFAULT_INSTANCE = videoErrorMessage;
        GeneratedMessage2.registerDefaultInstance(VideoErrorMessage.class, videoErrorMessage);
    }

    @Override
    public final VideoErrorCode getConfig() {
        // Numbers that forNumber does not recognise come back as VIDEO_ERROR_CODE_UNSPECIFIED
        // rather than null.
        VideoErrorCode errorCode = VideoErrorCode.forNumber(this.errorCode_);
        return errorCode == null ? VideoErrorCode.VIDEO_ERROR_CODE_UNSPECIFIED : errorCode;
    }

    public static VideoErrorMessage parseFrom(byte[] data) throws ParseException2 {
        // Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE to
        // GeneratedMessage2 along with the input.
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VideoErrorMessage parseFrom(ByteSource data, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoErrorMessage parseFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws IOException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoErrorMessage parseFrom(InputStream m, ExtensionRegistry extensionRegistry) throws IOException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, m, extensionRegistry);
    }

    public static VideoErrorMessage parseFrom(ByteBuffer data, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoErrorMessage parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<VideoErrorMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearErrorCode(VideoErrorMessage message) {
        // -2 has every bit set except bit 0, so only the presence bit is cleared: 0b11 becomes
        // 0b10.
        message.bitField0 &= -2;
        message.errorCode_ = 0;
    }

    public static void setErrorCode(VideoErrorMessage message, VideoErrorCode errorCode) {
        // getClass forces a NullPointerException for a null message before anything is written; a
        // null errorCode fails at getNumber.
        message.getClass();
        message.errorCode_ = errorCode.getNumber();
        message.bitField0 |= 1;
    }

    public static XsMessageBuilder newBuilder() {
        return (XsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static XsMessageBuilder newBuilder(VideoErrorMessage message) {
        return (XsMessageBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    public static VideoErrorMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VideoErrorMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoErrorMessage parseDelimitedFrom(InputStream input, ExtensionRegistry extensionRegistry) throws IOException {
        return GeneratedMessage2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoErrorMessage parseFrom(ByteSource data) throws ParseException2 {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VideoErrorMessage parseFrom(CodedInput input) throws IOException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoErrorMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoErrorMessage parseFrom(ByteBuffer data) throws ParseException2 {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VideoErrorMessage getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }
}
