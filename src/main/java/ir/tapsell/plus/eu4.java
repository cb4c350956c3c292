// Stands for kotlin.Triple (a = first, b = second, c = third).
package ir.tapsell.plus;

import java.util.Objects;

public final class eu4<A, B, C> {
    public final A a;
    public final B b;
    public final C c;

    public eu4(A first, B second, C third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof eu4)) return false;
        eu4<?, ?, ?> triple = (eu4<?, ?, ?>) other;
        return Objects.equals(a, triple.a) && Objects.equals(b, triple.b) && Objects.equals(c, triple.c);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(a) * 31 + Objects.hashCode(b)) * 31 + Objects.hashCode(c);
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ", " + c + ")";
    }
}
