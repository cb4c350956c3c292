// Stand-in for an internal class of the Adivery ad SDK (com.adivery.sdk), with just the members the app calls; it does nothing.
package com.adivery.sdk;

public final class da {
    public interface a {
        void a(Object obj, Class cls);
    }

    public interface b {
        void a(Object obj);
    }

    public static void a(Object obj, Class cls) {
    }

    public static void b(Object obj) {
    }
}
