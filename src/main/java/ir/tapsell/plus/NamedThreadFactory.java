/*
 * Thread factory that creates threads through the platform default factory, wraps each task in
 * NavDetail(4, ...) and renames the thread using a shared counter.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@SdkInternal
public class NamedThreadFactory implements ThreadFactory {

    /**
     * Starts at 0 and is incremented atomically, so concurrent calls get distinct numbers: with
     * name "io" the threads become io[0], io[1] and so on.
     */
    public final AtomicInteger threadCount = new AtomicInteger();
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String name;

    @SdkInternal
    public NamedThreadFactory(@NonNull String name) {
        Preconditions2.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    // Threads are named "<name>[<index>]"
    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        Runnable wrapper = new NavDetail(4, runnable);
        Thread thread = this.delegate.newThread(wrapper);
        int threadNumber = this.threadCount.getAndIncrement();
        thread.setName(this.name + "[" + threadNumber + "]");
        return thread;
    }
}
