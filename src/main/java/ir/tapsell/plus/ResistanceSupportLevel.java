/*
 * Six levels ordered from RESISTANCE_3 down to SUPPORT_3, so the ordinal rises in that order.
 */
package ir.tapsell.plus;

public enum ResistanceSupportLevel {
    RESISTANCE_3,
    RESISTANCE_2,
    RESISTANCE_1,
    SUPPORT_1,
    SUPPORT_2,
    SUPPORT_3
}
