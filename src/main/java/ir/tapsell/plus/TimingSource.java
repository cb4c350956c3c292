/*
 * A read-only view of a timed, labelled entry with a score and an enabled flag.
 */
package ir.tapsell.plus;

public interface TimingSource {

    double getScore();

    long getStartTime();

    long getEndTime();

    long getDuration();

    String getLabel();

    boolean isEnabled();
}
