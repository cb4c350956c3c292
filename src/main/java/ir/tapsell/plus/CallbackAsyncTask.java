/*
 * AsyncTask whose result, taken as a String, goes to onResult on completion; the default onResult
 * tells the registered SerialTaskExecutor, if any, that this task finished.
 */
package ir.tapsell.plus;

import android.os.AsyncTask;

public abstract class CallbackAsyncTask extends AsyncTask {
    protected final TaskConfig config;

    public SerialTaskExecutor listener;

    public CallbackAsyncTask(TaskConfig parameters) {
        this.config = parameters;
    }

    public void onResult(String url) {
        if (listener != null) listener.onTaskFinished(this);
    }

    public final void setListener(SerialTaskExecutor listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(Object o) {
        onResult((String) o);
    }
}
