/*
 * Makes threads of one of two kinds: kind 0 gives a thread named glide-active-resources whose task
 * is wrapped in NavDetail(1, ...), and any other kind gives a BackgroundThread.
 */
package ir.tapsell.plus;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
    public final int kind;

    public GlideThreadFactory(int i) {
        this.kind = i;
    }

    @Override  
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(new NavDetail(1, runnable), "glide-active-resources");
            default:
                return new BackgroundThread(runnable);
        }
    }
}
