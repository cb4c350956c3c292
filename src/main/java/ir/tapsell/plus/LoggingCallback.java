/*
 * Keys callback that prints errors to standard output as "first:second" and, on success, prints
 * one line per RefreshResponse entry to standard error.
 */
package ir.tapsell.plus;

import java.io.PrintStream;

public final class LoggingCallback implements ApiClient.KeysCallback {
    @Override
    public final void onError(String str, String str2) {
        System.out.println(str + ":" + str2);
    }

    @Override
    public final void onFailure(Throwable th) {
        throw new UnsupportedOperationException("Unimplemented method 'onFailure'");
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a RefreshResponse or the cast throws ClassCastException; each printed
        // line reads key --> valid --> detail.
        for (RefreshResponse.Entry entry : ((RefreshResponse) result).entries) {
            PrintStream printStream = System.err;
            String str = entry.key;
            Boolean bool = entry.valid;
            String str2 = entry.detail;
            printStream.println(str + " --> " + bool + " --> " + str2);
        }
    }
}
