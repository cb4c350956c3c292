/*
 * Callbacks for timer events: tick, pause, segment, range and count. Most of them receive
 * millisecond timestamps.
 */
package ir.tapsell.plus;

public interface TimerCallback {
    void onTick(long startMs);
    void onPause(long startMs);
    void onSegment(long startMs, long lastStartMs, long tickMs, long secondsPassed);
    void onRange(long startMs, long lastStartMs, long tickMs, long secondsPassed);
    void onCount(int count, long totalSeconds);
}
