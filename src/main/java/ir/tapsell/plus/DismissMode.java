/*
 * Enumerates five named dismiss modes; the shown code attaches no behavior to them.
 */
package ir.tapsell.plus;

public enum DismissMode {
    outside,
    anywhere,
    targetView,
    selfView,
    outsideTargetAndMessage
}
