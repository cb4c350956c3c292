/*
 * Four status values whose declaration order fixes each one's ordinal.
 */
package ir.tapsell.plus

enum class RegisterStatus {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
