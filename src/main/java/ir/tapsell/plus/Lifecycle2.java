/*
 * Contract for a component that can be started, stopped and asked whether it is active.
 */
package ir.tapsell.plus;

public interface Lifecycle2 {
    boolean isActive();

    void start();

    void stop();
}
