package ir.tapsell.plus;

/** Told when a synced chart is scrolled near its first bar. */
public interface SyncCallback {
    void onNearStart();
}
