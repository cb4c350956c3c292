/*
 * Interface offering two boolean checks, isActive and isEnabled.
 */
package ir.tapsell.plus;

public interface FlagProvider {
    boolean isActive();

    boolean isEnabled();
}
