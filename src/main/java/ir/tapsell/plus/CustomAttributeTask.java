/*
 * Records a key-value attribute on a crash reporter, and the mode given at construction chooses
 * the path. Mode 0 sets a custom key on the reporter's user metadata, and any other mode calls
 * setAttribute instead.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class CustomAttributeTask implements Runnable {
    public final int mode;
    public final CrashOwner owner;
    public final String key;
    public final String value;

    public CustomAttributeTask(CrashOwner crashOwner, String str, String str2, int i) {
        this.mode = i;
        this.owner = crashOwner;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                String str = this.key;
                String str2 = this.value;
                CrashReporter crashReporter = this.owner.reporter;
                try {
                    crashReporter.userMetadata.setCustomKey(str, str2);
                } catch (IllegalArgumentException e) {
                    Context context = crashReporter.context;
                    if (context != null && ContextUtils.isValidContext(context)) {
                        throw e;
                    }
                    Crashlog.LOGGER.warn("Attempting to set custom attribute with null key, ignoring.", null);
                }
                return;
            }
            default:
                this.owner.reporter.setAttribute(this.key, this.value);
                return;
        }
    }
}
