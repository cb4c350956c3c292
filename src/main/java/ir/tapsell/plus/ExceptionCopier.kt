package ir.tapsell.plus

import java.lang.reflect.Constructor

/**
 * Builds a new exception through [c] from an original one; [mode] tells which arguments the constructor takes.
 */
class ExceptionCopier(
    private val c: Constructor<*>,
    private val mode: Int
) : (Throwable) -> Throwable {
  /**
   * Mode 0 passes message and cause, 1 passes the message and then sets the cause, 2 passes the
   * cause, and any other value uses the no-arg constructor.
   */
  override fun invoke(original: Throwable): Throwable = when (mode) {
    MODE_CAN_PASS_EXCEPTION ->
      c.newInstance(original.message, original) as Throwable
    MODE_CAN_PASS_MESSAGE -> {
      (c.newInstance(original.message) as Throwable).also {
        it.initCause(original)
      }
    }
    MODE_CAN_PASS_CAUSE ->
      c.newInstance(original) as Throwable
    else -> {
      (c.newInstance() as Throwable).also { it.initCause(original) }
    }
  }

  private companion object {
    const val MODE_CAN_PASS_EXCEPTION = 0
    const val MODE_CAN_PASS_MESSAGE = 1
    const val MODE_CAN_PASS_CAUSE = 2
  }
}
