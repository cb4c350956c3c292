/*
 * Single-method callback that receives a MessageBuilder4 for each event passed to it.
 */
package ir.tapsell.plus;

public interface EventCallback {
    void onEvent(MessageBuilder4 message);
}
