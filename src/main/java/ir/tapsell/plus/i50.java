// Stands for kotlin.io.CloseableKt (a = closeFinally, the end of use {}).
package ir.tapsell.plus;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class i50 {
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
