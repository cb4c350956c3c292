/*
 * Runnable that hands its captured frame to the dispatcher's listener when run.
 */
package ir.tapsell.plus;

public final class ForwardingRunnable implements Runnable {
    public final FrameDispatcher dispatcher;
    public final FrameInfo frame;

    public ForwardingRunnable(FrameDispatcher frameDispatcher, FrameInfo frameInfo) {
        this.dispatcher = frameDispatcher;
        this.frame = frameInfo;
    }

    @Override
    public final void run() {
        FrameDispatcher frameDispatcher = this.dispatcher;
        FrameInfo frameInfo = this.frame;
        // Throws NullPointerException here if dispatcher is null, before the listener is reached.
        frameDispatcher.getClass();
        int i = ImageUtils.apiLevel;
        frameDispatcher.listener.onFrame(frameInfo);
    }
}
