/*
 * Lists three gesture kinds; their ordinals follow the declared order: NONE, SHAKE, FLICK.
 */
package ir.tapsell.plus;

public enum GestureType {

    NONE,

    SHAKE,

    FLICK
}
