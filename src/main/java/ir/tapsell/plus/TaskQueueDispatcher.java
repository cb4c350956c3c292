/*
 * Listener dispatcher over a set whose two request methods pass a new StartNotifier or
 * StopNotifier to dispatch.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class TaskQueueDispatcher extends ListenerDispatcher {
    public TaskQueueDispatcher(Set set) {
        super(set);
    }

    public final void requestStart() {
        dispatch(new StartNotifier(0));
    }

    public final void requestStop() {
        dispatch(new StopNotifier(0));
    }

    /**
     * Builds the same dispatcher as the one-argument constructor.
     */
    public TaskQueueDispatcher(Set set, int i) {
        super(set);
    }
}
