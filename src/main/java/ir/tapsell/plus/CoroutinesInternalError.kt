package ir.tapsell.plus

/**
 * Both constructors pass message and cause to Error unchanged.
 */
public class CoroutinesInternalError : Error {
    constructor(message: String, cause: Throwable) : super(message, cause)

    // The int argument is ignored
    constructor(message: String, cause: Throwable, flags: Int) : super(message, cause)
}
