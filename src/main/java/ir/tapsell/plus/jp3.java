// Stands for kotlin.jvm.internal.Ref (a = BooleanRef, f = IntRef, h = ObjectRef; a holds the element).
package ir.tapsell.plus;

public final class jp3 {
    public static final class a {
        public boolean a;
    }

    public static final class f {
        public int a;

        public f() {
        }

        public f(int element) {
            this.a = element;
        }
    }

    public static final class h<T> {
        public T a;
    }
}
