// Stand-in for an internal class of the Adivery ad SDK (com.adivery.sdk), with just the members the app calls; it does nothing.
package com.adivery.sdk;

public final class c2 {
    public static Object o() {
        return null;
    }
}
