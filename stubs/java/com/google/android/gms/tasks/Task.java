// Stand-in for the Play services Task (com.google.android.gms:play-services-tasks), as far as the
// Firebase stand-ins use it: a task that is already complete when it is handed out.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    private Task(T result) {
        this.result = result;
    }

    public static <T> Task<T> completed(T result) {
        return new Task<>(result);
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
