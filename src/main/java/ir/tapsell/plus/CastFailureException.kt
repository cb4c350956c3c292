package ir.tapsell.plus

/**
 * Thrown when an attempt to cast an object to a type fails.
 */

open class CastFailureException : ClassCastException {
    /**
     * Constructs an CastFailureException exception with no detail message.
     */
    constructor()

    /**
     * Constructs an CastFailureException exception with the specified detail
     * message.
     *
     * @param  message the detail message
     */
    constructor(message: String?) : super(message)
}
