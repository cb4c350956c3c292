/*
 * Single Handler.Callback that serves three kinds of owner, chosen by kind: 0 treats the owner as
 * a FrameLoader, 1 as a snackbar manager, and any other value as a ClientSupervisor. Each branch
 * casts the owner and message.obj to the types it expects, so messages must go to the handler
 * built with the matching kind. In the supervisor branch, what 0 tears down an idle connection and
 * what 1 handles a bind timeout, both under the connections lock.
 */
package ir.tapsell.plus;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class HandlerCallbackDispatcher implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public HandlerCallbackDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private boolean handleSnackbarMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        // Locks manager.a and calls manager.a(entry, 2) only when the entry is the same object as
        // manager.c or manager.d; any other entry is consumed with true.
        com.google.android.material.snackbar.k manager = (com.google.android.material.snackbar.k) this.owner;
        SnackbarEntry entry = (SnackbarEntry) message.obj;
        synchronized (manager.a) {
            if (manager.c != entry && manager.d != entry) {
                return true;
            }
            manager.a(entry, 2);
            return true;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        ServiceConnectionRecord record;
        switch (this.kind) {
            case 0:
                int what = message.what;
                FrameLoader loader = (FrameLoader) this.owner;
                // what 1 hands a ready frame to the loader. what 2 clears the target and returns
                // false, so the Handler's own handleMessage also runs. Other codes return false.
                if (what != 1) {
                    boolean handled = false;
                    if (what != 2) {
                        return false;
                    }
                    FrameTarget target = (FrameTarget) message.obj;
                    loader.targetManager.clear(target);
                    return handled;
                }
                FrameTarget readyTarget = (FrameTarget) message.obj;
                loader.onFrameReady(readyTarget);
                return true;
            case 1:
                return handleSnackbarMessage(message);
            default:
                int messageType = message.what;
                if (messageType != 0) {
                    if (messageType != 1) {
                        return false;
                    }
                    synchronized (((ClientSupervisor) this.owner).connections) {
                        ConnectionKey key = (ConnectionKey) message.obj;
                        record = (ServiceConnectionRecord) ((ClientSupervisor) this.owner).connections.get(key);
                        // Only a record still in state 3 when the timeout message arrives is
                        // logged and disconnected; other records are left alone.
                        if (record != null && record.state == 3) {
                            Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(key)), new Exception());
                            ComponentName componentName = record.componentName;
                            // Falls back from the record's component name to the key's, then to
                            // one built from the key's package with class "unknown".
                            if (componentName == null) {
                                componentName = key.componentName;
                            }
                            if (componentName == null) {
                                String packageName = key.packageName;
                                Validation.notNull(packageName);
                                componentName = new ComponentName(packageName, "unknown");
                            }
                            record.onServiceDisconnected(componentName);
                        }
                    }
                    return true;
                }
                synchronized (((ClientSupervisor) this.owner).connections) {
                    ConnectionKey key = (ConnectionKey) message.obj;
                    record = (ServiceConnectionRecord) ((ClientSupervisor) this.owner).connections.get(key);
                    // A record with no clients left is unbound if still bound, then removed from
                    // the map; a record that has clients again is kept.
                    if (record != null && record.clients.isEmpty()) {
                        if (record.bound) {
                            ConnectionKey recordKey = record.key;
                            // Removes the pending what 1 timeout for this key before unbinding, so
                            // no timeout can be handled for the record being torn down; bound is
                            // cleared and state set to 2.
                            record.supervisor.handler.removeMessages(1, recordKey);
                            ClientSupervisor supervisor = record.supervisor;
                            supervisor.tracker.unbind(supervisor.context, record);
                            record.bound = false;
                            record.state = 2;
                        }
                        ((ClientSupervisor) this.owner).connections.remove(key);
                    }
                }
                return true;
        }
    }
}
