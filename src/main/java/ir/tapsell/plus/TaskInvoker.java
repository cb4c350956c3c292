/*
 * Consumer that casts each accepted object to InvokableTask and invokes it; neither constructor
 * does anything.
 */
package ir.tapsell.plus;

public final class TaskInvoker implements ThrowingConsumer {

    public TaskInvoker() {
    }

    @Override
    public final void accept(Object obj) {
        ((InvokableTask) obj).invoke();
    }

    public TaskInvoker(int i) {
    }
}
