/*
 * A protocol-buffer style message with two optional fields: a level stored as its enum number and
 * a nested VideoErrorMessage config. Presence of each field is tracked in bitField, where bit
 * value 1 is the level and bit value 2 is the config. Every static parse method routes through
 * GeneratedMessage2 with the shared DEFAULT_INSTANCE as prototype. dynamicMethod answers the
 * framework's requests for the default instance, builders, message info and the lazily created
 * parser. The static set, clear and merge helpers change a passed instance directly and update
 * bitField together with the field value.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceSettings extends GeneratedMessage2<DeviceSettings, DeviceSettingsBuilder> implements DeviceSettingsOrBuilder {
    /**
     * The shared empty instance, created and registered in the static block, and used as the
     * prototype for parsing and for new builders.
     */
    private static final DeviceSettings DEFAULT_INSTANCE;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    /**
     * volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<DeviceSettings> PARSER;
    /**
     * Presence flags: bit value 1 means the level was set, bit value 2 means the config was set.
     */
    private int bitField;
    private VideoErrorMessage config;
    /**
     * The level's number, defaulting to 1000, which clearLevel restores; getLevel maps any number
     * without a matching AdInfo constant to ENUM_UNKNOWN.
     */
    private int levelValue = 1000;

    static {
        DeviceSettings deviceSettings = new DeviceSettings();
        DEFAULT_INSTANCE = deviceSettings;
        // Registration happens once, at class load, before any parse or builder call can look the
        // default up by class.
        GeneratedMessage2.registerDefaultInstance(DeviceSettings.class, deviceSettings);
    }

    public static DeviceSettings parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessage2.parseDelimitedFromStream(DEFAULT_INSTANCE, inputStream);
    }

    public static DeviceSettings parseFrom(ByteBuffer byteBuffer) throws ParseException2 {
        return GeneratedMessage2.parseFromBuffer(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DeviceSettings parseFromBytes(byte[] bArr) throws ParseException2 {
        return GeneratedMessage2.parseFromBytes(DEFAULT_INSTANCE, bArr);
    }

    public static DeviceSettings parseFromCodedWithRegistry(ByteSource byteSource, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseFromByteSourceWithRegistry(DEFAULT_INSTANCE, byteSource, extensionRegistry);
    }

    public static DeviceSettings parseFromInputWithRegistry(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws IOException {
        return GeneratedMessage2.parseFromCodedInputWithRegistry(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public static DeviceSettings parseDelimitedFromWithRegistry(InputStream inputStream, ExtensionRegistry extensionRegistry) throws IOException {
        return GeneratedMessage2.parseDelimitedFromStreamWithRegistry(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DeviceSettings parseFromBufferWithRegistry(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseFromBufferWithRegistry(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static DeviceSettings parseFromBytesWithRegistry(byte[] bArr, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseFromBytesWithRegistry(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Parser<DeviceSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearConfig(DeviceSettings deviceSettings) {
        deviceSettings.config = null;
        // AND with -3 clears only bit value 2; a bitField of 3 becomes 1, so the level flag
        // survives.
        deviceSettings.bitField &= -3;
    }

    public static void clearLevel(DeviceSettings deviceSettings) {
        // AND with -2 clears only bit value 1; a bitField of 3 becomes 2.
        deviceSettings.bitField &= -2;
        deviceSettings.levelValue = 1000;
    }

    public static void mergeConfig(DeviceSettings deviceSettings, VideoErrorMessage videoErrorMessage) {
        deviceSettings.getClass();
        videoErrorMessage.getClass();
        VideoErrorMessage videoErrorMessage2 = deviceSettings.config;
        // Merges only into a real existing config: when the current one is null or the default
        // instance, the incoming message replaces it outright. Otherwise a builder seeded with the
        // current config merges the incoming one on top, and the partial build becomes the stored
        // config.
        if (videoErrorMessage2 != null && videoErrorMessage2 != VideoErrorMessage.getDefaultInstance()) {
            MessageBuilder builder = VideoErrorMessage.newBuilder(videoErrorMessage2);
            builder.mergeFrom(videoErrorMessage);
            videoErrorMessage = (VideoErrorMessage) builder.buildPartial();
        }
        deviceSettings.config = videoErrorMessage;
        // Marks the config as present whichever branch was taken above.
        deviceSettings.bitField |= 2;
    }

    public static void setConfig(DeviceSettings deviceSettings, VideoErrorMessage videoErrorMessage) {
        deviceSettings.getClass();
        videoErrorMessage.getClass();
        deviceSettings.config = videoErrorMessage;
        deviceSettings.bitField |= 2;
    }

    public static void setLevel(DeviceSettings deviceSettings, AdInfo adInfo) {
        deviceSettings.getClass();
        // Stores the enum's number rather than the constant, which is how getLevel later rebuilds
        // it.
        deviceSettings.levelValue = adInfo.getNumber();
        deviceSettings.bitField |= 1;
    }

    public static DeviceSettingsBuilder newBuilder() {
        return (DeviceSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceSettingsBuilder newBuilder(DeviceSettings deviceSettings) {
        // Returns a builder seeded with the given message's contents rather than an empty one.
        return (DeviceSettingsBuilder) DEFAULT_INSTANCE.createBuilderFrom(deviceSettings);
    }

    public static DeviceSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same result as getDefaultInstance.
     */
    public static DeviceSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceSettings parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessage2.parseFromStream(DEFAULT_INSTANCE, inputStream);
    }

    public static DeviceSettings parseFromWithRegistry(InputStream inputStream, ExtensionRegistry extensionRegistry) throws IOException {
        return GeneratedMessage2.parseFromStreamWithRegistry(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DeviceSettings parseFromCoded(ByteSource byteSource) throws ParseException2 {
        return GeneratedMessage2.parseFromByteSource(DEFAULT_INSTANCE, byteSource);
    }

    public static DeviceSettings parseFromInput(CodedInput codedInput) throws IOException {
        return GeneratedMessage2.parseFromCodedInput(DEFAULT_INSTANCE, codedInput);
    }

    @Override // ir.tapsell.plus.GeneratedMessage2
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Dispatch depends on the declaration order of MethodToInvoke, since it switches on
        // ordinal().
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", AdInfo.verifier(), ""});
            case 3:
                return new DeviceSettings();
            case 4:
                return new DeviceSettingsBuilder(getDefaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: read the volatile field once, then check again under the
                // class lock so only one ParserImpl is ever stored.
                Parser<DeviceSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any ordinal beyond 6 is refused with UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    @Override // ir.tapsell.plus.DeviceSettingsOrBuilder
    public final AdInfo getLevel() {
        AdInfo zzb = AdInfo.forNumber(this.levelValue);
        // Never returns null; numbers with no matching AdInfo constant read as ENUM_UNKNOWN.
        return zzb == null ? AdInfo.ENUM_UNKNOWN : zzb;
    }

    @Override // ir.tapsell.plus.DeviceSettingsOrBuilder
    public final VideoErrorMessage getConfig() {
        VideoErrorMessage videoErrorMessage = this.config;
        // Never returns null; an unset config reads as the default instance, so use hasConfig to
        // tell unset from empty.
        return videoErrorMessage == null ? VideoErrorMessage.getDefaultInstance() : videoErrorMessage;
    }

    @Override // ir.tapsell.plus.DeviceSettingsOrBuilder
    public final boolean hasConfig() {
        return (this.bitField & 2) != 0;
    }

    @Override // ir.tapsell.plus.DeviceSettingsOrBuilder
    public final boolean hasLevel() {
        return (this.bitField & 1) != 0;
    }
}
