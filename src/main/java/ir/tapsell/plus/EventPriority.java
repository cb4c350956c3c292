package ir.tapsell.plus;

/** Priority of a transport event, stored as its code (ordinal) in the event store. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
