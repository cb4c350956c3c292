/*
 * Enum whose constants each carry a number, 0 through 3, via NumberedEnum.
 */
package ir.tapsell.plus

enum class LogEnvironment(override val number: Int) : NumberedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3)
}
