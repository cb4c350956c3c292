package ir.tapsell.plus

/**
 * Callback to handle error.
 */
abstract class ErrorCallback : Function1<Throwable, Unit> {

  /**
   * Neither constructor sets any state, so both build equivalent callbacks.
   */
  constructor()

  // The argument is ignored.
  constructor(marker: Int)

  /**
   * Perform action on error.
   * @param cause the `Throwable` that caused this error, or null.
   */
  abstract fun onError(cause: Throwable?)
}
