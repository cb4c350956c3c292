/*
 * Exposes six boolean state queries, from availability to paused, for implementors.
 */
package ir.tapsell.plus;

public interface FlagProvider2 {

    boolean isAvailable();

    boolean isLoaded();

    boolean isClicked();

    boolean isExpired();

    boolean isVisible();

    boolean isPaused();

}
