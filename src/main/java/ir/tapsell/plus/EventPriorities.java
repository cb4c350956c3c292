package ir.tapsell.plus;

/** Maps the stored priority code back to the EventPriority. */
public final class EventPriorities {
    private EventPriorities() {
    }

    public static EventPriority fromCode(int code) {
        EventPriority[] values = EventPriority.values();
        if (code < 0 || code >= values.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + code);
        }
        return values[code];
    }
}
