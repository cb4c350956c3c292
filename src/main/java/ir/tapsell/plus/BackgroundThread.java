/*
 * Thread whose behavior is fixed by the constructor used. Wrapping a Runnable runs that task at
 * background priority. The group-and-name constructor gives a lowest-priority thread that does no
 * work and only waits until it is interrupted.
 */
package ir.tapsell.plus;

import android.os.Process;

public final class BackgroundThread extends Thread {

    /**
     * 0 when built from a Runnable and 1 when built with a group and name; run() switches on it.
     */
    public final int mode;

    public BackgroundThread(ThreadGroup group, String name) {
        super(group, name);
        this.mode = 1;
    }

    public BackgroundThread(Runnable runnable) {
        super(runnable);
        this.mode = 0;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Process.setThreadPriority changes the calling thread, so the priority is set on
                // this thread before the wrapped task starts.
                Process.setThreadPriority(9);
                super.run();
                return;
            default:
                // 19 is the least favourable priority value, which suits a thread that only waits.
                Process.setThreadPriority(19);
                // Parks the thread until it is interrupted.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
        }
    }
}
