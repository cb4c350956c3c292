// Stands for kotlin.Pair (a = first, b = second).
package ir.tapsell.plus;

import java.util.Objects;

public final class xb3<A, B> {
    public final A a;
    public final B b;

    public xb3(A first, B second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof xb3)) return false;
        xb3<?, ?> pair = (xb3<?, ?>) other;
        return Objects.equals(a, pair.a) && Objects.equals(b, pair.b);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a) * 31 + Objects.hashCode(b);
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
