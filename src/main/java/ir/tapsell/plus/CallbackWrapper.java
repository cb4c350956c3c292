package ir.tapsell.plus;

/** Receives state events. */
public interface CallbackWrapper {
    void onEvent(StateEvent event);
}
