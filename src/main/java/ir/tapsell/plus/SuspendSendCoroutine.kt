/*
 * Sends one element on the channel and wraps the outcome, turning any thrown exception into a
 * Failed value instead of propagating it.
 */
package ir.tapsell.plus

class SuspendSendCoroutine(val channel: ElementSender, val element: Any?) :
    suspend (TaskScope) -> SendOutcome<Unit> {
    override suspend operator fun invoke(scope: TaskScope): SendOutcome<Unit> {
        val result = runCatching { channel.send(element) }
        return if (result.isSuccess) {
            SendOutcome<Unit>(Unit)
        } else {
            SendOutcome<Unit>(SendOutcome.Failed(result.exceptionOrNull()))
        }
    }

}
