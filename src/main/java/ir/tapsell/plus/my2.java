package ir.tapsell.plus;

/** Stands for the push-streaming client library's settings: c turns its reconnecting on. */
public final class my2 {
    public static volatile boolean c;

    private my2() {
    }
}
