/*
 * Declares callbacks for a typed count and a count with log content.
 */
package ir.tapsell.plus;

public interface EventListener4 {
    void onCount(int type, long count);

    void onRecord(int type, long count, String logContent);
}
