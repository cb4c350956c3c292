/*
 * Numbered event kinds, where 0 marks an unknown type and 1 marks a session start.
 */
package ir.tapsell.plus

enum class EventType(override val number: Int) : NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1)

}
