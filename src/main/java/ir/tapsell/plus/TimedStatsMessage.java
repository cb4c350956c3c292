package ir.tapsell.plus;

public final class TimedStatsMessage extends GeneratedMessage2 implements ConfigSource2 {
    private int code;
    private long startTimeMillis;
    private long endTimeMillis;
    private static final TimedStatsMessage defaultInstance;
    private static volatile Parser parser;

    static {
        TimedStatsMessage timedStatsMessage = new TimedStatsMessage();
        defaultInstance = timedStatsMessage;
        GeneratedMessage2.registerDefault(TimedStatsMessage.class, timedStatsMessage);
    }

    public static TimedStatsBuilder newBuilder() {
        return (TimedStatsBuilder) defaultInstance.createBuilder();
    }

    /**
     * Writes the field with no checks; nothing compares the end time to the start time.
     */
    public static void setStartTimeMillis(TimedStatsMessage timedStatsMessage, long startTimeMillis) {
        timedStatsMessage.startTimeMillis = startTimeMillis;
    }

    public static void setEndTimeMillis(TimedStatsMessage timedStatsMessage, long endTimeMillis) {
        timedStatsMessage.endTimeMillis = endTimeMillis;
    }

    public static void setCode(TimedStatsMessage timedStatsMessage, int code) {
        timedStatsMessage.code = code;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Object newMessageInfo;
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Always reports 1; unlike messages that store this byte, no state is kept here.
                return (byte) 1;
            case 1:
                // Ignored, since there is no stored state to update.
                return null;
            case 2:
                newMessageInfo = new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", ""});
                break;
            case 3:
                newMessageInfo = new TimedStatsMessage();
                break;
            case 4:
                newMessageInfo = new TimedStatsBuilder(defaultInstance);
                break;
            case 5:
                newMessageInfo = defaultInstance;
                break;
            case 6:
                // First read outside the lock; parser is volatile, so any value seen here is fully
                // built.
                newMessageInfo = parser;
                if (newMessageInfo == null) {
                    synchronized (TimedStatsMessage.class) {
                        Parser parser2 = parser;
                        newMessageInfo = parser2;
                        // Checked again under the lock so only one thread creates the parser.
                        if (parser2 == null) {
                            Parser parser3 = new ParserImpl();
                            parser = parser3;
                            newMessageInfo = parser3;
                            break;
                        }
                    }
                }
                break;
            default:
                // Any ordinal above 6 is rejected.
                throw new UnsupportedOperationException();
        }
        return newMessageInfo;
    }
}
