/*
 * Binder that receives intents sent through the service's bind path and hands each one to the
 * dispatcher's intent handler on that handler's executor. A caller whose UID differs from this
 * process's is refused with a SecurityException before any work starts. A listener built from the
 * request is attached to the task of the completion source given to the posted work, through an
 * InlineExecutor.
 */
package ir.tapsell.plus;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

public final class ServiceBinder extends Binder {

    public final MultiTargetAdapter intentDispatcher;

    public ServiceBinder(MultiTargetAdapter intentDispatcher) {
        this.intentDispatcher = intentDispatcher;
    }

    public final void handleBoundIntent(BindRequest request) {
        // Only callers running under this app's own UID may deliver intents; any other process is
        // rejected here.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "service received new intent via bind strategy");
        }
        Intent intent = request.intent;
        MultiTargetAdapter dispatcher = this.intentDispatcher;
        int flags = IntentHandler.flags;
        IntentHandler handler = (IntentHandler) dispatcher.target;
        // This source is handed to the posted work, and the listener below is attached to its
        // task, so it fires when that task completes.
        TaskCompletionSource tmp = new TaskCompletionSource<>();
        handler.executor.execute(
                new RowLoadTask(
                        handler,
                        10,
                        intent,
                        tmp));
        InlineExecutor callback = new InlineExecutor(0);
        tmp.task.addListener(
                callback,
                new MultiplexCallback(request, 15));
    }
}
