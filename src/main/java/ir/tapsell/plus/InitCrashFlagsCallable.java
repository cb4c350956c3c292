/*
 * When called, reads the flags init_without_write and then crash_without_write from the loader's
 * Context through ContextFlags.read, and returns both in a new InitCrashFlags.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.concurrent.Callable;

public final class InitCrashFlagsCallable implements Callable {
    public final InitCrashFlagsLoader settings;

    public InitCrashFlagsCallable(InitCrashFlagsLoader settings) {
        this.settings = settings;
    }

    @Override
    public final Object call() {
        InitCrashFlagsLoader settings = this.settings;
        Context context = settings.context;
        return new InitCrashFlags(ContextFlags.read(context, "init_without_write"), ContextFlags.read(context, "crash_without_write"));
    }
}
