/*
 * Supplier that returns the result of Utf8Old.a() on each get call.
 */
package ir.tapsell.plus;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class EmojiSupplier implements Supplier {
    @Override
    public final Object get() {
        return Utf8Old.a();
    }
}
