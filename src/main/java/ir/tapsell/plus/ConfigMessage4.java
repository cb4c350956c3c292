/*
 * Holds a protobuf-lite style message with twelve optional fields tracked by a presence bit set
 * plus a repeated list of longs. Static helpers set, merge and clear each field, and a family of
 * overloads parses instances from streams, buffers and byte arrays. Every setter of an optional
 * field raises that field's bit in presenceFlags and every clear drops it; the has methods test
 * those bits, and the message getters fall back to each type's default instance when a field is
 * null. Parsing and builders go through BaseMessage using DEFAULT_INSTANCE, which the static block
 * registers, and dynamicMethod answers requests by ordinal with a builder, a parser, a
 * RawMessageInfo2, a fresh message or the default instance.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ConfigMessage4
    extends BaseMessage<ConfigMessage4, MessageBuilder4>
    implements ConfigMessageOrBuilder {
  public static final int FIELD_NUMBER_9 = 9;
  public static final int FIELD_NUMBER_10 = 10;
  public static final int FIELD_NUMBER_11 = 11;
  public static final int FIELD_NUMBER_12 = 12;
  public static final int FIELD_NUMBER_13 = 13;
  public static final int FIELD_NUMBER_14 = 14;
  public static final int FIELD_NUMBER_15 = 15;
  public static final int FIELD_NUMBER_16 = 16;
  public static final int FIELD_NUMBER_17 = 17;
  public static final int FIELD_NUMBER_18 = 18;
  public static final int FIELD_NUMBER_19 = 19;
  public static final int FIELD_NUMBER_20 = 20;
  public static final int FIELD_NUMBER_21 = 21;
  /**
   * Created lazily in dynamicMethod under double-checked locking; volatile, so a thread that sees
   * it non-null also sees the fully built parser.
   */
  private static volatile Parser<ConfigMessage4> PARSER;
  /**
   * Shared prototype for parsing and builders, and the source of the value clearTypeUrl restores;
   * the static block registers it with BaseMessage.
   */
  private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();
  /**
   * Bits in presenceFlags: retryCount 0x1, typeUrl 0x2, intervalSeconds 0x4, levelValue 0x8,
   * appConfig 0x10, bundleConfig 0x20, accountConfig 0x40, deviceConfig 0x80, networkConfig 0x100,
   * timingConfig 0x200, storageConfig 0x400, sessionConfig 0x800. The values list has no bit.
   */
  private Options bundleConfig;
  private OptionsTwo accountConfig;
  private Version deviceConfig;
  private NetworkDefaults networkConfig;
  private Kind timingConfig;
  private Header storageConfig;
  private ItemListMessage2 sessionConfig;
  // Bit set recording which optional fields are present.
  private int presenceFlags;
  private int retryCount;
  private int intervalSeconds;
  private ViewabilityTracker2 appConfig;
  private String typeUrl = "";
  /**
   * Holds the raw enum number rather than the enum; it starts at 1000, clearLevel restores 1000,
   * and getLayout maps it through AdInfo.forNumber.
   */
  private int levelValue = 1000;
  /**
   * Starts as the shared PrimitiveLongList.EMPTY; each writer replaces it with
   * BaseMessage.mutableCopy whenever isMutable is false, so writes go to a private list and not to
   * the shared one.
   */
  private TimeSeriesCursor values = PrimitiveLongList.EMPTY;

  static {
    // Runs at class initialization, so the default instance is registered before any static helper
    // or parse overload can be used.
    BaseMessage.registerDefaultInstance(ConfigMessage4.class, DEFAULT_INSTANCE);
  }

  /**
   * Clears reset both the bit and the stored value, so afterwards hasRetryCount is false and
   * getVersion returns 0.
   */
  public static void clearRetryCount(ConfigMessage4 message) {
    message.presenceFlags &= ~0x00000001;
    message.retryCount = 0;
  }

  public static void clearDeviceConfig(ConfigMessage4 message) {
    // Nulling the field makes getHeader fall back to Version.getDefaultInstance() rather than
    // return null.
    message.deviceConfig = null;
    message.presenceFlags &= ~0x00000080;
  }

  public static void clearTimingConfig(ConfigMessage4 message) {
    message.timingConfig = null;
    message.presenceFlags &= ~0x00000200;
  }

  public static void clearAppConfig(ConfigMessage4 message) {
    message.appConfig = null;
    message.presenceFlags &= ~0x00000010;
  }

  public static void clearIntervalSeconds(ConfigMessage4 message) {
    message.presenceFlags &= ~0x00000004;
    message.intervalSeconds = 0;
  }

  public static void clearStorageConfig(ConfigMessage4 message) {
    message.storageConfig = null;
    message.presenceFlags &= ~0x00000400;
  }

  /**
   * value.getClass() throws NullPointerException for a null argument before anything changes. If
   * the field already holds a non-default NetworkDefaults, value is merged on top of a builder
   * copy of it and the partial build is stored; if the field is null or the default instance,
   * value is stored as it is. In either case bit 0x100 is set.
   */
  public static void mergeNetworkConfig(ConfigMessage4 message, NetworkDefaults value) {
    value.getClass();
    NetworkDefaults current = message.networkConfig;
    if (current != null && current != NetworkDefaults.getDefaultInstance()) {
      BaseBuilder builder = NetworkDefaults.newBuilder(current);
      builder.mergeFrom(value);
      value = (NetworkDefaults) builder.buildPartial();
    }
    message.networkConfig = value;
    message.presenceFlags |= 0x00000100;
  }

  /**
   * Same merge rule as mergeNetworkConfig, applied to sessionConfig with bit 0x800.
   */
  public static void mergeSessionConfig(ConfigMessage4 message, ItemListMessage2 value) {
    value.getClass();
    ItemListMessage2 current = message.sessionConfig;
    if (current != null && current != ItemListMessage2.getDefaultInstance2()) {
      BaseBuilder builder = ItemListMessage2.newBuilder(current);
      builder.mergeFrom(value);
      value = (ItemListMessage2) builder.buildPartial();
    }
    message.sessionConfig = value;
    message.presenceFlags |= 0x00000800;
  }

  /**
   * Same merge rule, applied to bundleConfig with bit 0x20.
   */
  public static void mergeBundleConfig(ConfigMessage4 message, Options value) {
    value.getClass();
    Options current = message.bundleConfig;
    if (current != null && current != Options.getDefaultInstance()) {
      BaseBuilder builder = Options.newBuilder(current);
      builder.mergeFrom(value);
      value = (Options) builder.buildPartial();
    }
    message.bundleConfig = value;
    message.presenceFlags |= 0x00000020;
  }

  /**
   * Same merge rule, applied to accountConfig with bit 0x40.
   */
  public static void mergeAccountConfig(ConfigMessage4 message, OptionsTwo value) {
    value.getClass();
    OptionsTwo current = message.accountConfig;
    if (current != null && current != OptionsTwo.getDefaultInstance()) {
      BaseBuilder builder = OptionsTwo.newBuilder(current);
      builder.mergeFrom(value);
      value = (OptionsTwo) builder.buildPartial();
    }
    message.accountConfig = value;
    message.presenceFlags |= 0x00000040;
  }

  /**
   * Same merge rule, applied to deviceConfig with bit 0x80.
   */
  public static void mergeDeviceConfig(ConfigMessage4 message, Version value) {
    value.getClass();
    Version current = message.deviceConfig;
    if (current != null && current != Version.getDefaultInstance()) {
      BaseBuilder builder = Version.newBuilder(current);
      builder.mergeFrom(value);
      value = (Version) builder.buildPartial();
    }
    message.deviceConfig = value;
    message.presenceFlags |= 0x00000080;
  }

  /**
   * Same merge rule, applied to timingConfig with bit 0x200.
   */
  public static void mergeTimingConfig(ConfigMessage4 message, Kind value) {
    value.getClass();
    Kind current = message.timingConfig;
    if (current != null && current != Kind.getDefaultInstance()) {
      BaseBuilder builder = Kind.newBuilder(current);
      builder.mergeFrom(value);
      value = (Kind) builder.buildPartial();
    }
    message.timingConfig = value;
    message.presenceFlags |= 0x00000200;
  }

  /**
   * Same merge rule, applied to appConfig with bit 0x10; here the default is compared through
   * getDefaultInstance2.
   */
  public static void mergeAppConfig(ConfigMessage4 message, ViewabilityTracker2 value) {
    value.getClass();
    ViewabilityTracker2 current = message.appConfig;
    if (current != null && current != ViewabilityTracker2.getDefaultInstance2()) {
      BaseBuilder builder = ViewabilityTracker2.newBuilder(current);
      builder.mergeFrom(value);
      value = (ViewabilityTracker2) builder.buildPartial();
    }
    message.appConfig = value;
    message.presenceFlags |= 0x00000010;
  }

  /**
   * Same merge rule, applied to storageConfig with bit 0x400.
   */
  public static void mergeStorageConfig(ConfigMessage4 message, Header value) {
    value.getClass();
    Header current = message.storageConfig;
    if (current != null && current != Header.getDefaultInstance()) {
      BaseBuilder builder = Header.newBuilder(current);
      builder.mergeFrom(value);
      value = (Header) builder.buildPartial();
    }
    message.storageConfig = value;
    message.presenceFlags |= 0x00000400;
  }

  /**
   * Replaces the field outright instead of merging, but still rejects null through getClass()
   * before the bit is set.
   */
  public static void setNetworkConfig(ConfigMessage4 message, NetworkDefaults value) {
    value.getClass();
    message.networkConfig = value;
    message.presenceFlags |= 0x00000100;
  }

  public static void setSessionConfig(ConfigMessage4 message, ItemListMessage2 value) {
    value.getClass();
    message.sessionConfig = value;
    message.presenceFlags |= 0x00000800;
  }

  public static void setBundleConfig(ConfigMessage4 message, Options value) {
    value.getClass();
    message.bundleConfig = value;
    message.presenceFlags |= 0x00000020;
  }

  public static void setTimingConfig(ConfigMessage4 message, Kind value) {
    value.getClass();
    message.timingConfig = value;
    message.presenceFlags |= 0x00000200;
  }

  public static void setAppConfig(ConfigMessage4 message, ViewabilityTracker2 value) {
    value.getClass();
    message.appConfig = value;
    message.presenceFlags |= 0x00000010;
  }

  /**
   * Primitive setters need no null check; setting 0 still marks the field present, so hasInfo
   * tells an explicit 0 apart from a field that was never set.
   */
  public static void setIntervalSeconds(ConfigMessage4 message, int value) {
    message.presenceFlags |= 0x00000004;
    message.intervalSeconds = value;
  }

  public static void setStorageConfig(ConfigMessage4 message, Header value) {
    value.getClass();
    message.storageConfig = value;
    message.presenceFlags |= 0x00000400;
  }

  public static void setAccountConfig(ConfigMessage4 message, OptionsTwo value) {
    value.getClass();
    message.accountConfig = value;
    message.presenceFlags |= 0x00000040;
  }

  /**
   * The null check runs before the bit is set, so a null argument leaves presenceFlags unchanged.
   */
  public static void setTypeUrl(ConfigMessage4 message, String value) {
    value.getClass();
    message.presenceFlags |= 0x00000002;
    message.typeUrl = value;
  }

  /**
   * Stores the UTF-8 decoding of the bytes; getBytes encodes typeUrl back to UTF-8 the same way.
   */
  public static void setTypeUrlBytes(ConfigMessage4 message, ByteSource value) {
    message.typeUrl = value.toStringUtf8();
    message.presenceFlags |= 0x00000002;
  }

  /**
   * Copy-on-write: when values is not mutable it is first replaced with a mutable copy, and only
   * then is the element at index updated through adjustValue.
   */
  public static void setValueAt(ConfigMessage4 message, int index, long value) {
    TimeSeriesCursor tmp = message.values;
    if (!tmp.isMutable()) {
      message.values = BaseMessage.mutableCopy(tmp);
    }
    message.values.adjustValue(index, value);
  }

  /**
   * Stores value.getNumber() and sets bit 0x8; the enum object itself is not kept.
   */
  public static void setLevel(ConfigMessage4 message, AdInfo value) {
    message.levelValue = value.getNumber();
    message.presenceFlags |= 0x00000008;
  }

  public static void setRetryCount(ConfigMessage4 message, int value) {
    message.presenceFlags |= 0x00000001;
    message.retryCount = value;
  }

  public static void setDeviceConfig(ConfigMessage4 message, Version value) {
    value.getClass();
    message.deviceConfig = value;
    message.presenceFlags |= 0x00000080;
  }

  /**
   * Builders start from DEFAULT_INSTANCE, while the prototype overload seeds the builder from an
   * existing message.
   */
  public static MessageBuilder4 newBuilder() {
    return (MessageBuilder4) DEFAULT_INSTANCE.createBuilder();
  }

  public static MessageBuilder4 newBuilder(ConfigMessage4 prototype) {
    return (MessageBuilder4) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static ConfigMessage4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ConfigMessage4 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse overload delegates to BaseMessage with DEFAULT_INSTANCE as the prototype; the
   * ByteSource, ByteBuffer and byte[] forms declare ParseException2, and the stream and reader
   * forms declare IOException.
   */
  public static ConfigMessage4 parseFrom(InputStream input)
      throws IOException {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ConfigMessage4 parseDelimitedFrom(
      InputStream input,
      ExtensionRegistry extensionRegistry)
      throws IOException {
    return BaseMessage.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ConfigMessage4 parseFrom(ByteSource data)
      throws ParseException2 {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ConfigMessage4 parseFrom(CodedStreamReader input)
      throws IOException {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ConfigMessage4 parseDelimitedFrom(InputStream input)
      throws IOException {
    return BaseMessage.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ConfigMessage4 parseFrom(ByteBuffer data)
      throws ParseException2 {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ConfigMessage4 parseFrom(byte[] data)
      throws ParseException2 {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ConfigMessage4 parseFrom(
      ByteSource data,
      ExtensionRegistry extensionRegistry)
      throws ParseException2 {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ConfigMessage4 parseFrom(
      CodedStreamReader input,
      ExtensionRegistry extensionRegistry)
      throws IOException {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ConfigMessage4 parseFrom(
      InputStream input,
      ExtensionRegistry extensionRegistry)
      throws IOException {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Makes values mutable first, then appends every element of the iterable through Lists.addAll.
   */
  public static void addAllValues(ConfigMessage4 message, Iterable values) {
    TimeSeriesCursor tmp = message.values;
    if (!tmp.isMutable()) {
      message.values = BaseMessage.mutableCopy(tmp);
    }
    Lists.addAll(values, message.values);
  }

  public static ConfigMessage4 parseFrom(
      ByteBuffer data,
      ExtensionRegistry extensionRegistry)
      throws ParseException2 {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Uses the same copy-on-write step as addAllValues, then passes the single value to setLimit.
   */
  public static void addValue(ConfigMessage4 message, long value) {
    TimeSeriesCursor tmp = message.values;
    if (!tmp.isMutable()) {
      message.values = BaseMessage.mutableCopy(tmp);
    }
    message.values.setLimit(value);
  }

  public static ConfigMessage4 parseFrom(
      byte[] data,
      ExtensionRegistry extensionRegistry)
      throws ParseException2 {
    return BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void clearNetworkConfig(ConfigMessage4 message) {
    message.networkConfig = null;
    message.presenceFlags &= ~0x00000100;
  }

  public static Parser<ConfigMessage4> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static void clearSessionConfig(ConfigMessage4 message) {
    message.sessionConfig = null;
    message.presenceFlags &= ~0x00000800;
  }

  public static void clearBundleConfig(ConfigMessage4 message) {
    message.bundleConfig = null;
    message.presenceFlags &= ~0x00000020;
  }

  public static void clearAccountConfig(ConfigMessage4 message) {
    message.accountConfig = null;
    message.presenceFlags &= ~0x00000040;
  }

  /**
   * Restores the default instance's typeUrl rather than a literal, so a cleared message holds the
   * same typeUrl as DEFAULT_INSTANCE.
   */
  public static void clearTypeUrl(ConfigMessage4 message) {
    message.presenceFlags &= ~0x00000002;
    message.typeUrl = DEFAULT_INSTANCE.typeUrl;
  }

  /**
   * Since values has no presence bit, clearing only swaps the field back to the shared empty list.
   */
  public static void clearValues(ConfigMessage4 message) {
    message.values = PrimitiveLongList.EMPTY;
  }

  public static void clearLevel(ConfigMessage4 message) {
    message.presenceFlags &= ~0x00000008;
    message.levelValue = 1000;
  }

  @Override
  public final boolean hasRetryCount() {
    return ((presenceFlags & 0x00000001) != 0);
  }

  /**
   * Each has method tests one presenceFlags bit: hasPrimary tests the deviceConfig bit 0x80,
   * hasTertiary the typeUrl bit 0x2, hasQuaternary the level bit 0x8, hasInfo 0x4, hasExtra 0x400,
   * hasMeta 0x200, hasTimestamp 0x10, hasFooter 0x800, hasLabel 0x40, hasPayload 0x100 and
   * hasSecondary 0x20.
   */
  @Override
  public final boolean hasPrimary() {
    return ((presenceFlags & 0x00000080) != 0);
  }

  @Override
  public final boolean hasTertiary() {
    return ((presenceFlags & 0x00000002) != 0);
  }

  @Override
  public final boolean hasQuaternary() {
    return ((presenceFlags & 0x00000008) != 0);
  }

  @Override
  public final Version getHeader() {
    // This never returns null, because an unset or cleared deviceConfig reads as
    // Version.getDefaultInstance(); the other message getters follow the same rule with their own
    // default instances.
    Version value = this.deviceConfig;
    return value == null ? Version.getDefaultInstance() : value;
  }

  @Override
  public final boolean hasInfo() {
    return ((presenceFlags & 0x00000004) != 0);
  }

  @Override
  public final boolean hasExtra() {
    return ((presenceFlags & 0x00000400) != 0);
  }

  @Override
  public final boolean hasMeta() {
    return ((presenceFlags & 0x00000200) != 0);
  }

  @Override
  public final boolean hasTimestamp() {
    return ((presenceFlags & 0x00000010) != 0);
  }

  @Override
  public final boolean hasFooter() {
    return ((presenceFlags & 0x00000800) != 0);
  }

  @Override
  public final String getName() {
    return typeUrl;
  }

  // Dispatches on the ordinal of the requested operation.
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // Ordinals 0 to 6 are answered here, and any other ordinal throws
    // UnsupportedOperationException. For example, 3 returns a new empty message, 4 a builder over
    // the default instance, and 5 DEFAULT_INSTANCE itself.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // AdInfo.getVerifier() at index 5 is the only entry in this array that is not a string
        // literal.
        Object[] objects = {"", "", "", "", "", AdInfo.getVerifier(), "", "", "", "", "",
            "", "", "", ""};
        return new RawMessageInfo2(
            DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new ConfigMessage4();
      case 4:
        return new MessageBuilder4(getDefaultInstance());
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: the unsynchronized read covers the common case, and the second
        // read inside the lock keeps two threads from each creating and publishing a ParserImpl.
        Parser<ConfigMessage4> parser = PARSER;
        if (parser == null) {
          synchronized (ConfigMessage4.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ParserImpl();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final Header getConfig() {
    Header value = this.storageConfig;
    return value == null ? Header.getDefaultInstance() : value;
  }

  @Override
  public final boolean hasLabel() {
    return ((presenceFlags & 0x00000040) != 0);
  }

  @Override
  public final boolean hasPayload() {
    return ((presenceFlags & 0x00000100) != 0);
  }

  /**
   * Returns the field itself rather than a copy, so once values has been made mutable, later
   * writes through setValueAt or addValue show up in a list obtained earlier.
   */
  @Override
  public final List<Long> getValueList() {
    return values;
  }

  @Override
  public final Kind getKind() {
    Kind value = this.timingConfig;
    return value == null ? Kind.getDefaultInstance() : value;
  }

  @Override
  public final long getValueAt(int index) {
    return values.valueAt(index);
  }

  /**
   * Encodes typeUrl to UTF-8 anew on every call; the bytes are not cached.
   */
  @Override
  public final ByteSource getBytes() {
    return ByteSource.copyFromUtf8(typeUrl);
  }

  @Override
  public final ViewabilityTracker2 getSettings() {
    ViewabilityTracker2 value = this.appConfig;
    return value == null ? ViewabilityTracker2.getDefaultInstance2() : value;
  }

  @Override
  public final boolean hasSecondary() {
    return ((presenceFlags & 0x00000020) != 0);
  }

  @Override
  public final int getSize() {
    return values.size();
  }

  /**
   * getVersion reads retryCount and getMode reads intervalSeconds, and both return 0 when the
   * field is unset or cleared.
   */
  @Override
  public final int getVersion() {
    return retryCount;
  }

  @Override
  public final int getMode() {
    return intervalSeconds;
  }

  @Override
  public final NetworkDefaults getDefaults() {
    NetworkDefaults value = this.networkConfig;
    return value == null ? NetworkDefaults.getDefaultInstance() : value;
  }

  @Override
  public final ItemListMessage2 getDetail() {
    ItemListMessage2 value = this.sessionConfig;
    return value == null ? ItemListMessage2.getDefaultInstance2() : value;
  }

  @Override
  public final Options getOptions() {
    Options value = this.bundleConfig;
    return value == null ? Options.getDefaultInstance() : value;
  }

  @Override
  public final OptionsTwo getOptionsTwo() {
    OptionsTwo value = this.accountConfig;
    return value == null ? OptionsTwo.getDefaultInstance() : value;
  }

  @Override
  public final AdInfo getLayout() {
    // A number that AdInfo.forNumber does not recognise gives null, which is reported as
    // AdInfo.ENUM_UNKNOWN instead.
    AdInfo result = AdInfo.forNumber(levelValue);
    return result == null ? AdInfo.ENUM_UNKNOWN : result;
  }
}
