/*
 * Builds a signal for a key on the owner's context. The generator is prepared and given the
 * clock's value for the key. With no listener, the built result goes to the owner's callback;
 * otherwise the listener gets the unbuilt generator and then finish is called.
 */
package ir.tapsell.plus;

public final class ResultDispatcher implements Runnable {
    public final ClockHandle owner;
    public final String key;
    public final ResultListener listener;

    public ResultDispatcher(ClockHandle clockHandle, String str, ResultListener resultListener) {
        this.owner = clockHandle;
        this.key = str;
        this.listener = resultListener;
    }

    @Override
    public final void run() {
        AdResponseBuilder generator = AdSignalGeneratorFactory.createGenerator(this.owner.context, 14);
        generator.prepare();
        ClockHandle clockHandle = this.owner;

        generator.setSignal(clockHandle.clock.resolve(this.key));
        ResultListener resultListener = this.listener;
        if (resultListener == null) {
            this.owner.callback.deliver(generator.build());
        } else {
            resultListener.onResult(generator);
            this.listener.finish();
        }
    }
}
