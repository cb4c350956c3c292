/*
 * Holds one client event record as a generated message with dozens of long, int, boolean and
 * string fields, three nested-message fields, a boolean flag and three lists, and tracks which
 * fields were set. Callers fill an instance through the static setX methods, each of which writes
 * one field and ORs that field's bit into one of the presence words bitsC, bitsD or bitsE. Reading
 * back goes through the few getters and the has-methods, which test those bits. The shared runtime
 * in GeneratedMessage2 reaches this class through dynamicMethod, which hands it the field table,
 * fresh instances, builders, the default instance and one lazily created parser. The static block
 * must run before any of this, because builders, parsing and getDefaultInstance all start from
 * DEFAULT_INSTANCE.
 */
package ir.tapsell.plus;

public final class ClientEventMessage extends GeneratedMessage2 implements ConfigSource2 {
    /**
     * Created on first demand in dynamicMethod case 6; volatile so a thread that sees a non-null
     * value also sees a fully constructed parser.
     */
    private static volatile Parser PARSER;
    /**
     * Assigned once in the static block; newBuilder, parseFrom, getDefaultInstance and
     * dynamicMethod cases 2, 4 and 5 all use this one object.
     */
    private static final ClientEventMessage DEFAULT_INSTANCE;
    private long valueA;
    private long valueB;
    private long valueC;
    private long valueD;
    private long valueE;
    private long valueI;
    private long valueJ;
    private long valueK;
    private long valueM;
    private DeviceInfo deviceInfo;
    private NetworkInfo networkInfo;
    private long valueaL;
    private AppInfo appInfo;
    private ConnectionInfo connectionInfo;
    private int valueaS;
    private long valueaT;
    private boolean flagged;
    private long valueaY;
    private ExtensionInfo extension;
    private EventEntry eventItem;
    private EventDetails eventDetails;
    private int valueau;
    private int zzav;
    private int zzaw;
    private ConfigInfo zzax;
    /**
     * Presence words: each setter ORs in its own bit, for example setEventName sets bit 1 of bitsC
     * and setValueU sets bit 32 of bitsD; none of the shown methods clears a bit.
     */
    private int bitsC;
    private int bitsD;
    private int bitsE;
    private long valueh;
    private long valuei;
    private long valuej;
    private long valuek;
    private long valuel;
    private long valuem;
    private long valuen;
    private long valueo;
    private long valuep;
    private long valueu;
    private long valuew;
    private long valuex;
    private long valuey;
    private long zzz;
    private String eventName;
    private String packageName;
    private String textv;
    private String sessionId;
    private String textG;
    private String statusText;
    private String processName;
    private long valueN;
    private long valueO;
    private long valueQ;
    private long valueR;
    private long valueS;
    private long valueT;
    private long valueU;
    private long valueV;
    private String textW;
    private String textX;
    private long valueY;
    private int valueZ;
    private int valueaa;
    private long zzab;
    private long zzac;
    private long zzad;
    private long valueae;
    private long zzaf;
    private int zzag;
    private ProtoList zzai;
    private long zzak;
    private long zzal;
    private long zzam;
    private long zzan;
    private long valueao;
    private long zzap;
    private long valueaq;
    private long zzar;
    private String zzas;
    private long zzat;
    private long zzay;
    private int valueaz;
    private int valueaA;
    private String textaB;
    private ProtoList itemsC;
    private int valueaD;
    private ProtoList itemsE;
    private String textaG;
    private long valueaH;
    private long valueaI;
    private long valueaJ;
    private long valueaK;
    private long valueaM;
    private String textaN;
    private long valueaQ;
    private long valueaR;
    private String appVersion;
    private int statusCode;
    private String textaX;
    private long valueba;
    private String textbb;

    static {
        // Runs once at class load, so the default instance exists and is registered with
        // GeneratedMessage2 before any builder or parser can ask for it.
        ClientEventMessage clientEventMessage = new ClientEventMessage();
        DEFAULT_INSTANCE =clientEventMessage;
        GeneratedMessage2.registerDefaultInstance(ClientEventMessage.class, clientEventMessage);
    }

    /**
     * Unset fields get non-zero defaults: most longs start at -1, several ints at 1000, strings at
     * "", statusCode at 2, and all three lists at the shared EMPTY list.
     */
    public ClientEventMessage() {
        this.eventName = "";
        this.packageName = "";
        this.textv = "";
        this.sessionId = "";
        this.textG = "";
        this.statusText = "";
        this.processName = "";
        this.valueN = -1L;
        this.valueO = -1L;
        this.valueQ = -1L;
        this.valueR = -1L;
        this.valueS = -1L;
        this.valueT = -1L;
        this.valueU = -1L;
        this.valueV = -1L;
        this.textW = "";
        this.textX = "";
        this.valueY = -1L;
        this.valueZ = 1000;
        this.valueaa = 1000;
        this.zzab = -1L;
        this.zzac = -1L;
        this.zzad = -1L;
        this.valueae = -1L;
        this.zzaf = -1L;
        this.zzag = 1000;
        this.zzai = MutableObjectArrayList.EMPTY;
        this.zzak = -1L;
        this.zzal = -1L;
        this.zzam = -1L;
        this.zzan = -1L;
        this.valueao = -1L;
        this.zzap = -1L;
        this.valueaq = -1L;
        this.zzar = -1L;
        this.zzas = "";
        this.zzat = -1L;
        this.zzay = -1L;
        this.valueaz = 1000;
        this.valueaA = 1000;
        this.textaB = "";
        // zzai already holds MutableObjectArrayList.EMPTY here, so itemsC and then itemsE point at
        // that same shared list object.
        this.itemsC = this.zzai;
        this.valueaD = 1000;
        this.itemsE = this.itemsC;
        this.textaG = "";
        this.valueaH = -1L;
        this.valueaI = -1L;
        this.valueaJ = -1L;
        this.valueaK = -1L;
        this.valueaM = -1L;
        this.textaN = "";
        this.valueaQ = -1L;
        this.valueaR = -1L;
        this.appVersion = "";
        // Raw stored value; getStatusCode translates it through StatusCodes.fromValue before
        // returning it.
        this.statusCode = 2;
        this.textaX = "";
        this.valueba = -1L;
        this.textbb = "";
    }

    public static void setEventName(ClientEventMessage message, String name) {
        // getClass throws NullPointerException for a null name, and because it runs before the bit
        // is set, a rejected call leaves the message unchanged.
        name.getClass();
        message.bitsC |= 1;
        message.eventName = name;
    }

    public static void setValuek(ClientEventMessage message, long value) {
        message.bitsC |= 32;
        message.valuek = value;
    }

    public static void setValueam(ClientEventMessage message, long value) {
        message.bitsD |= 4194304;
        message.zzam = value;
    }

    public static void setValuej(ClientEventMessage message, long value) {
        message.bitsC |= 16;
        message.valuej = value;
    }

    public static void setValueC(ClientEventMessage message, long value) {
        message.bitsC |= 524288;
        message.valueC = value;
    }

    public static void setStatusText(ClientEventMessage message, String statusText) {
        statusText.getClass();
        message.bitsC |= 0x1000000;
        message.statusText = statusText;
    }

    public static void setValuean(ClientEventMessage message, long value) {
        message.bitsD |= 8388608;
        message.zzan = value;
    }

    public static void setValueU(ClientEventMessage message, long value) {
        message.bitsD |= 32;
        message.valueU = value;
    }

    public static void setValueV(ClientEventMessage message, long value) {
        message.bitsD |= 64;
        message.valueV = value;
    }

    public static void setValueab(ClientEventMessage message, long value) {
        message.bitsD |= 4096;
        message.zzab = value;
    }

    public static void setValueT(ClientEventMessage message, long value) {
        message.bitsD |= 16;
        message.valueT = value;
    }

    public static void setValueac(ClientEventMessage message, long value) {
        message.bitsD |= 8192;
        message.zzac = value;
    }

    public static void setValueO(ClientEventMessage message, long value) {
        // Integer.MIN_VALUE has only the top bit set, so valueO uses bit 31 of bitsC.
        message.bitsC |= Integer.MIN_VALUE;
        message.valueO = value;
    }

    public static void setFlagged(ClientEventMessage message, boolean value) {
        message.bitsE |= 0x1000000;
        message.flagged = value;
    }

    public static void setValueS(ClientEventMessage message, long value) {
        message.bitsD |= 8;
        message.valueS = value;
    }

    public static void setValueR(ClientEventMessage message, long value) {
        message.bitsD |= 4;
        message.valueR = value;
    }

    public static void setValueN(ClientEventMessage message, long value) {
        message.bitsC |= 0x40000000;
        message.valueN = value;
    }

    public static void setValuey(ClientEventMessage message, long value) {
        message.bitsC |= 32768;
        message.valuey = value;
    }

    public static void setValueQ(ClientEventMessage message, long value) {
        message.bitsD |= 2;
        message.valueQ = value;
    }

    public static void setValuew(ClientEventMessage message, long value) {
        message.bitsC |= 8192;
        message.valuew = value;
    }

    public static void setValuex(ClientEventMessage message, long value) {
        message.bitsC |= 16384;
        message.valuex = value;
    }

    public static void setValuead(ClientEventMessage message, long value) {
        message.bitsD |= 16384;
        message.zzad = value;
    }

    public static void setValueaH(ClientEventMessage message, long value) {
        message.bitsE |= 512;
        message.valueaH = value;
    }

    public static void setEventItem(ClientEventMessage message, EventEntry eventItem) {
        eventItem.getClass();
        message.eventItem = eventItem;
        message.bitsD |= 262144;
    }

    public static ClientEventMessageBuilder newBuilder() {
        return (ClientEventMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static void setValueJ(ClientEventMessage message, long value) {
        message.bitsC |= 67108864;
        message.valueJ = value;
    }

    public static void setValuez(ClientEventMessage message, long value) {
        message.bitsC |= 65536;
        message.zzz = value;
    }

    public static void setValueE(ClientEventMessage message, long value) {
        message.bitsC |= 2097152;
        message.valueE = value;
    }

    public static void setValueK(ClientEventMessage message, long value) {
        message.bitsC |= 134217728;
        message.valueK = value;
    }

    public static void setValueI(ClientEventMessage message, long value) {
        message.bitsC |= 33554432;
        message.valueI = value;
    }

    public static void setValueM(ClientEventMessage message, long value) {
        message.bitsC |= 536870912;
        message.valueM = value;
    }

    public static void setEventDetails(ClientEventMessage message, EventDetails value) {
        value.getClass();
        message.eventDetails = value;
        message.bitsD |= 524288;
    }

    public static void setProcessName(ClientEventMessage message, String processName) {
        processName.getClass();
        message.bitsC |= 0x10000000;
        message.processName = processName;
    }

    // Enum-like values are stored as their number minus one.
    public static void setValueaa(ClientEventMessage message, int value) {
        // For example, setValueaa(message, 3) stores 2, and passing 0 stores -1.
        message.valueaa = value - 1;
        message.bitsD |= 2048;
    }

    /**
     * Stores 5 directly, with no minus-one step, and marks it with bit 0x800000 of bitsE.
     */
    public static void setStatusCodeFive(ClientEventMessage message) {
        message.statusCode = 5;
        message.bitsE |= 8388608;
    }

    public static void setValueag(ClientEventMessage message, int value) {
        message.zzag = value - 1;
        message.bitsD |= 131072;
    }

    public static void setValueaA(ClientEventMessage message, int value) {
        message.valueaA = value - 1;
        message.bitsE |= 16;
    }

    public static void setValueaS(ClientEventMessage message, int value) {
        message.valueaS = value - 1;
        message.bitsE |= 1048576;
    }

    public static void setValueaz(ClientEventMessage message, int value) {
        message.valueaz = value - 1;
        message.bitsE |= 8;
    }

    public static void setValueZ(ClientEventMessage message, int value) {
        message.valueZ = value - 1;
        message.bitsD |= 1024;
    }


    public static ClientEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parsing starts from DEFAULT_INSTANCE and throws ParseException2 when the bytes cannot be
     * read; extensionRegistry is passed on unchanged.
     */
    public static ClientEventMessage parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws ParseException2 {
        return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE,data,extensionRegistry);
    }

    /**
     * Copy-on-write append: a fresh message holds the shared EMPTY list, so the first call swaps
     * in a mutable copy and later calls add to that copy in place.
     */
    public static void addEventItem(ClientEventMessage message, EventEntry eventItem) {
        eventItem.getClass();
        ProtoList protoList = message.zzai;
        // Without this check the add would write into a list that other messages share, such as
        // the one set by the constructor or clearEventItems.
        if (!protoList.isModifiable()) {
            message.zzai = GeneratedMessage2.mutableCopy(protoList);
        }
        message.zzai.add(eventItem);
    }

    /**
     * Points the message back at the shared EMPTY list instead of emptying the current list; the
     * next addEventItem makes a new mutable copy.
     */
    public static void clearEventItems(ClientEventMessage message) {
        message.zzai = MutableObjectArrayList.EMPTY;
    }

    public static void setAppVersion(ClientEventMessage message, String appVersion) {
        appVersion.getClass();
        message.bitsE |= 4194304;
        message.appVersion = appVersion;
    }

    public static void setValueaq(ClientEventMessage message, long value) {
        message.bitsD |= 0x4000000;
        message.valueaq = value;
    }

    public static void setValueaY(ClientEventMessage message, long value) {
        message.bitsE |= 67108864;
        message.valueaY = value;
    }

    public static void setTextas(ClientEventMessage message, String value) {
        value.getClass();
        message.bitsD |= 0x10000000;
        message.zzas = value;
    }

    public static void setValueaK(ClientEventMessage message, long value) {
        message.bitsE |= 4096;
        message.valueaK = value;
    }

    public static void setValuear(ClientEventMessage message, long value) {
        message.bitsD |= 134217728;
        message.zzar = value;
    }

    public static void setValueaJ(ClientEventMessage message, long value) {
        message.bitsE |= 2048;
        message.valueaJ = value;
    }

    public static void setValueaI(ClientEventMessage message, long value) {
        message.bitsE |= 1024;
        message.valueaI = value;
    }

    public static void setTextX(ClientEventMessage message, String value) {
        value.getClass();
        message.bitsD |= 256;
        message.textX = value;
    }

    public static void setTextaN(ClientEventMessage message, String value) {
        value.getClass();
        message.bitsE |= 32768;
        message.textaN = value;
    }

    public static void setSessionId(ClientEventMessage message, String value) {
        value.getClass();
        message.bitsC |= 4194304;
        message.sessionId = value;
    }

    public static void setPackageName(ClientEventMessage message, String value) {
        value.getClass();
        message.bitsC |= 2;
        message.packageName = value;
    }

    public static void setValueD(ClientEventMessage message, long value) {
        message.bitsC |= 1048576;
        message.valueD = value;
    }

    public static void setTextW(ClientEventMessage message, String value) {
        value.getClass();
        message.bitsD |= 128;
        message.textW = value;
    }

    public static void setValuep(ClientEventMessage message, long value) {
        message.bitsC |= 1024;
        message.valuep = value;
    }

    public static void setValueh(ClientEventMessage message, long value) {
        message.bitsC |= 4;
        message.valueh = value;
    }

    public static void setValueu(ClientEventMessage message, long value) {
        message.bitsC |= 2048;
        message.valueu = value;
    }

    public static void setValueal(ClientEventMessage message, long value) {
        message.bitsD |= 0x200000;
        message.zzal = value;
    }

    /**
     * Tests bit 0x8000000 of bitsE; none of the setters in this class sets that bit.
     */
    public final boolean hasExtension() {
        return (this.bitsE & 0x8000000) != 0;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }
    /**
     * Reports whatever StatusCodes.fromValue gives for the raw value, except that a result of 0 is
     * reported as 3.
     */
    public final int getStatusCode() {
        int value = StatusCodes.fromValue(this.statusCode);
        return value == 0 ? 3 : value;
    }

    /**
     * Never returns null: when extension was never assigned, the ExtensionInfo default instance is
     * returned, so callers who need to tell set from unset should use hasExtension.
     */
    public final ExtensionInfo getExtension() {
        ExtensionInfo extensionValue;
        return (extensionValue = this.extension) == null ? ExtensionInfo.getDefaultInstance() : extensionValue;
    }


    /**
     * Entry point for GeneratedMessage2, selected by the ordinal of methodToInvoke: case 0 returns
     * the byte 1, case 1 returns null, case 2 returns the field table, case 3 a new empty message,
     * case 4 a builder over DEFAULT_INSTANCE, case 5 the default instance and case 6 the parser;
     * any other ordinal throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                // Passed as is to RawMessageInfo2 together with DEFAULT_INSTANCE; besides field
                // names, entries give the element classes EventEntry, AttributeEntry and
                // MetricEntry and attach EnumVerifier instances.
                Object[] objArray =  {
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "zzz",
                        "", "", "", "", "", "", "", "", "", EnumVerifier.SOURCE_VERIFIER,
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "zzai", EventEntry.class, "", "",
                        "", "", "", EnumVerifier.RESULT_VERIFIER, "", EnumVerifier.RESULT_VERIFIER, "", "zzab", "zzac", "zzad",
                        "", "zzaf", "zzag", EnumVerifier.RESULT_VERIFIER, "", "zzak", "zzal", "zzam", "zzan", "",
                        "zzar", "zzat", "", EnumVerifier.STATE_VERIFIER, "zzav", EnumVerifier.MODE_VERIFIER, "zzas", "zzaw", EnumVerifier.TYPE_VERIFIER, "zzax",
                        "zzay", "", "zzap", "", EnumVerifier.RESULT_VERIFIER, "", "", "", EnumVerifier.RESULT_VERIFIER, "",
                        "", AttributeEntry.class, "", EnumVerifier.RESULT_VERIFIER, "", MetricEntry.class, "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        EnumVerifier.FORMAT_VERIFIER, "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "",
                        objArray);
            case 3:
                return new ClientEventMessage();
            case 4:
                return new ClientEventMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the first read takes no lock, so calls after the parser
                // exists only cost one volatile read.
                Parser parser = PARSER;
                if (parser == null) {
                    Parser newParser;
                    // The second read inside the lock stops two threads that both saw null from
                    // each creating and publishing its own parser.
                    synchronized(ClientEventMessage.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new ParserImpl();
                            PARSER = newParser;
                        }
                    }
                    return newParser;
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Starts as "" from the constructor and setAppVersion rejects null, so through the shown
     * setters this never returns null.
     */
    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * Tests bit 0x400000 of bitsC, the same bit setSessionId sets (4194304 equals 0x400000), so
     * this becomes true once a session id has been stored.
     */
    public final boolean hasFlagBits() {
        return (this.bitsC & 0x400000) != 0;
    }

}
