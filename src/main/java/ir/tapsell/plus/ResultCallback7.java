/*
 * Consumer whose accept only casts its argument to CallbackResult, so a non-null value of another
 * type throws ClassCastException.
 */
package ir.tapsell.plus;

public final class ResultCallback7 implements ValueConsumer {
    public ResultCallback7(CallbackOwner owner, long value) {}

    @Override
    public final void accept(Object obj) {
        CallbackResult result = (CallbackResult) obj;
    }

    public ResultCallback7() {}
}
