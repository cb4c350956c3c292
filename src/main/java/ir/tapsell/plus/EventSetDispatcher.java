/*
 * On each signal, dispatches a ListenerAction built with 0 to the listener set held by the base
 * class. The second constructor ignores its int.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class EventSetDispatcher extends ListenerSetDispatcher implements SignalListener {

    public EventSetDispatcher(Set set) {
        super(set);
    }

    @Override
    public final void onSignal() {
        dispatch(new ListenerAction(0));
    }

    public EventSetDispatcher(Set set, int i) {
        super(set);
    }
}
