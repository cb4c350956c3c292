/*
 * A protobuf-lite style message that holds a label, a token, a region and two millisecond
 * timestamps, with one bit in bitField0_ per field to record that it was set. dynamicMethod
 * answers the runtime by method ordinal, returning default state, schema info, new instances,
 * builders, the shared default instance or a lazily created parser. The static setters change a
 * given instance in place, and the default instance is registered when the class loads.
 */
package ir.tapsell.plus;

public final class ExperimentSettings extends BaseMessage implements Parcelable2 {
    private static final ExperimentSettings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: 1 label, 2 token, 4 expiry, 8 region, 16 last update; for example, setting
     * the token and the region gives 2 | 8 = 10.
     */
    private int bitField0_;
    private long expiryMillis_;
    private long lastUpdateMillis_;
    private String label_ = "";
    private String token_ = "";
    private String region_ = "";

    @Override
    public final Object dynamicMethod(ProtoMethod method, Object obj, Object obj2) {
        // Ordinals 0 to 6 each return one fixed kind of object; any other ordinal throws
        // UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ExperimentSettings();
            case 4:
                return new ExperimentSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked creation under the class lock, with PARSER volatile, so
                // concurrent callers all end up sharing one parser.
                if (parser == null) {
                    synchronized (ExperimentSettings.class) {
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

    public static void clearLabel(ExperimentSettings experimentSettings) {
        // Clearing still sets the label's presence bit, so the field reads as set, with an empty
        // value.
        experimentSettings.bitField0_ |= 1;
        experimentSettings.label_ = "";
    }

    public static void setToken(ExperimentSettings experimentSettings, String str) {
        // getClass() throws NullPointerException on a null string before the bits or the field
        // change.
        str.getClass();
        experimentSettings.bitField0_ |= 2;
        experimentSettings.token_ = str;
    }

    public static void setRegion(ExperimentSettings experimentSettings, String str) {
        str.getClass();
        experimentSettings.bitField0_ |= 8;
        experimentSettings.region_ = str;
    }

    public static void setExpiryMillis(ExperimentSettings experimentSettings, long j) {
        experimentSettings.bitField0_ |= 4;
        experimentSettings.expiryMillis_ = j;
    }

    public static void setLastUpdateMillis(ExperimentSettings experimentSettings, long j) {
        experimentSettings.bitField0_ |= 16;
        experimentSettings.lastUpdateMillis_ = j;
    }

    public static ExperimentSettingsBuilder newBuilder() {
        // The cast assumes createBuilder() on the default instance returns an
        // ExperimentSettingsBuilder.
        return (ExperimentSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        // Built and registered during class initialisation, before any builder or parser call can
        // ask for it.
        ExperimentSettings experimentSettings = new ExperimentSettings();
        DEFAULT_INSTANCE = experimentSettings;
        BaseMessage.registerDefaultInstance(ExperimentSettings.class, experimentSettings);
    }
}
