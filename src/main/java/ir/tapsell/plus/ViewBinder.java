package ir.tapsell.plus;

/**
 * Offers only two operations: attach a listener, and reset. Implementations decide what reset
 * clears.
 */
public interface ViewBinder {
    void bindListener(ViewListener l);

    void reset();
}
