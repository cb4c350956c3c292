// Stand-in for the analytics events of the membership and register screens: records nothing.
package ir.tapsell.plus;

public final class x3 {
    public static final x3 a = new x3();

    /** The membership screen was shown. */
    public void c() {
    }

    /** A purchase of the given package was started. */
    public void d(String sku) {
    }

    /** A user registered. */
    public static void f() {
    }
}
