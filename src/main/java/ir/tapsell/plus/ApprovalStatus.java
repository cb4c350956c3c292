/*
 * Lists three approval outcomes: approved, rejected and unknown.
 */
package ir.tapsell.plus;

public enum ApprovalStatus {
    APPROVED, REJECTED, UNKNOWN
}
