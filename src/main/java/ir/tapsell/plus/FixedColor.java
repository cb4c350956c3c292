package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The same colour for every column. */
public final class FixedColor extends Lambda implements Function1 {
    public final int color;

    public FixedColor(int color) {
        super(1);
        this.color = color;
    }

    @Override
    public final Object invoke(Object index) {
        return this.color;
    }
}
