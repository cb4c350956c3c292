package ir.tapsell.plus;

/** Maps one value to another (MultiModeAdapter reads event-store cursors with it). */
public interface EventSink {
    Object apply(Object obj);
}
