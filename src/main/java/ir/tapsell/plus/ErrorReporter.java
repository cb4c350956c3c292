/*
 * Sends exception reports to a static ClearcutLogger once asynchronous setup has finished. The
 * constructor queues a ReporterInitTask on the config's executor, and logEvent waits on the static
 * initialized ConditionVariable before checking enabled and logClient, so calls made before it is
 * opened block. nextRandomInt supplies random ints with a fallback when ThreadLocalRandom fails.
 */
package ir.tapsell.plus;

import android.os.ConditionVariable;

import androidx.annotation.VisibleForTesting;

import j$.util.concurrent.ThreadLocalRandom;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public final class ErrorReporter {

    @VisibleForTesting
    protected static volatile ClearcutLogger logClient = null;
    public final ReporterConfig context;
    public static final ConditionVariable initialized;
    @VisibleForTesting
    protected volatile Boolean enabled;
    public static volatile Random fallbackRandom = null;

    /**
     * Any RuntimeException from ThreadLocalRandom switches to one shared Random, created lazily
     * with double-checked locking on the volatile field.
     */
    public static final int nextRandomInt() {
        try {
            return ThreadLocalRandom.current().nextInt();
        } catch (RuntimeException ex) {
            if (fallbackRandom == null) {
                synchronized(ErrorReporter.class) {
                    if (fallbackRandom == null) {
                        fallbackRandom = new Random();
                    }
                }
            }

            return fallbackRandom.nextInt();
        }
    }

    static {
        initialized = new ConditionVariable();
    }

    public ErrorReporter(ReporterConfig context) {
        this.context = context;
        context.executor.execute(new ReporterInitTask(this, 0));
    }

    /**
     * The event carries the package name and timestamp, plus the title, and the full stack trace
     * with the exception class name, when given; eventCode -1 leaves the event's default code. Any
     * Exception, including the one from unboxing a null enabled, is swallowed so logging does not
     * throw it to the caller.
     */
    public final void logEvent(int eventDelay, int eventCode, long timestamp, String title, Exception exception) {
        try {
            initialized.block();
            if (enabled && logClient != null) {
                ProtoSetterBuilder event = ClearcutEventProto.newBuilder();
                event.setName(context.appContext.getPackageName());
                event.setTimestamp(timestamp);

                if (title != null) {
                    event.setTitle(title);
                }

                if (exception != null) {
                    StringWriter out = new StringWriter();
                    PrintWriter writer = new PrintWriter(out);
                    exception.printStackTrace(writer);
                    event.setToken(out.toString());
                    event.setUrl(exception.getClass().getName());
                }

                ClearcutLogger client = logClient;
                byte[] eventBytes = ((ClearcutEventProto) event.build()).toByteArray();
                ClearcutLogEvent logEvent = new ClearcutLogEvent(client, eventBytes);
                logEvent.eventDelay = eventDelay;

                if (eventCode != -1) {
                    logEvent.eventCode = eventCode;
                }

                logEvent.log();
            }
        } catch (Exception ignored) {

        }

    }


}
