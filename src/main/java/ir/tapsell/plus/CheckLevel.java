/*
 * Four levels, from running every check down to running none.
 */
package ir.tapsell.plus;

public enum CheckLevel {
    ALL_CHECKS,
    SKIP_COMPLIANCE_CHECK,
    SKIP_SECURITY_CHECK,
    NO_CHECKS
}
