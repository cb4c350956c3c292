/*
 * Gives each thread its own object from Utf8Old.a(), created on that thread's first get.
 */
package ir.tapsell.plus;

import androidx.emoji2.text.flatbuffer.Utf8Old;

public final class Utf8ThreadLocal extends ThreadLocal {
    public final EmojiSupplier owner;

    public Utf8ThreadLocal(EmojiSupplier owner) {
        this.owner = owner;
    }

    @Override
    public final Object initialValue() {
        return Utf8Old.a();
    }
}
