/*
 * Adapts either a plain Executor or a full ExecutorService to the ExecutorServiceBase type, and
 * mode records which constructor was used. Running a task always forwards to the delegate's
 * execute. For a plain Executor the lifecycle methods have nothing to act on: shutdown,
 * shutdownNow and awaitTermination throw UnsupportedOperationException, and isShutdown and
 * isTerminated always return false. With an ExecutorService every lifecycle call is forwarded, and
 * toString adds the delegate's description in brackets.
 */
package ir.tapsell.plus;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends ExecutorServiceBase {
    // 0 wraps a plain Executor, 1 wraps a full ExecutorService.
    public final int mode;
    /**
     * Cast to ExecutorService only in the non-zero branches. Only the ExecutorService constructor
     * sets mode to 1, so a plain Executor never reaches a cast.
     */
    public final Executor delegate;

    public DelegatingExecutorService(Executor delegate) {
        super(0);
        this.mode = 0;
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        boolean b;
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default:
                // Blocks until the wrapped service terminates or the timeout passes, and returns
                // that service's own answer.
                b = ((ExecutorService) this.delegate).awaitTermination(timeout, unit);
                return b;
        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0: {
                this.delegate.execute(command);
                break;
            }
            default:
                ((ExecutorService) this.delegate).execute(command);
        }
    }

    @Override
    public final boolean isShutdown() {
        boolean b;
        switch (this.mode) {
            case 0: {
                return false;
            }
            default:
                b = ((ExecutorService) this.delegate).isShutdown();
                return b;
        }
    }

    @Override
    public final boolean isTerminated() {
        boolean b;
        switch (this.mode) {
            case 0: {
                return false;
            }
            default:
                b = ((ExecutorService) this.delegate).isTerminated();
                return b;
        }
    }

    @Override
    public final void shutdown() {
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default:
                ((ExecutorService) this.delegate).shutdown();
        }
    }

    @Override
    public final List shutdownNow() {
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default:
                // Returns the wrapped service's list of tasks that never ran.
                return ((ExecutorService) this.delegate).shutdownNow();
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                // Places the delegate's string form in brackets after the base class text.
                return TextJoin.concat(super.toString(), "[", String.valueOf((ExecutorService) this.delegate), "]");
            default:
                return super.toString();
        }
    }

    public DelegatingExecutorService(ExecutorService delegate) {
        super(0);
        this.mode = 1;
        // Rejects a null service up front with NullPointerException. The Executor constructor has
        // no such check.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }
}
