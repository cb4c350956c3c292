/*
 * Declares two separate boolean queries, isVisible and isHidden.
 */
package ir.tapsell.plus;

public interface ViewabilityCheck {
    boolean isVisible();

    boolean isHidden();

}
