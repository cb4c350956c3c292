// Stand-in for an internal class of the Adivery ad SDK (com.adivery.sdk), with just the members the app calls; it does nothing.
package com.adivery.sdk;

public final class j9 {
    public static void a(s7 value) {
    }

    public static final class c {
        public static void a(p7 value) {
        }

        public static void b(p7 value) {
        }
    }
}
