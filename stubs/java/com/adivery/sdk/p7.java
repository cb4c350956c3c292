// Stand-in for an internal class of the Adivery ad SDK (com.adivery.sdk), with just the members the app calls; it does nothing.
package com.adivery.sdk;

public class p7 {
}
