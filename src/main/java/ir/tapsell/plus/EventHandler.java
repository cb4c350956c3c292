/*
 * Result consumer whose zza casts its argument to CallbackResult and does nothing further; both
 * constructors ignore their arguments.
 */
package ir.tapsell.plus;

public final class EventHandler implements ResultConsumer {

    public EventHandler(CallbackOwner owner, CallbackContext context) {
    }

    @Override
    public final void zza(Object obj) {
        CallbackResult result = (CallbackResult) obj;
    }

    public EventHandler() {
    }
}
