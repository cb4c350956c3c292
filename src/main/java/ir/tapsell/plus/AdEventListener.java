/*
 * Callback interface through which a listener receives each AdEvent2 configuration change.
 */
package ir.tapsell.plus;

public interface AdEventListener {
    void onConfigChanged(AdEvent2 adEvent2);
}
