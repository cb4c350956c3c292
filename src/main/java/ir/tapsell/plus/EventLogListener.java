/*
 * Callbacks for an event logged with a name and a flag, or dropped.
 */
package ir.tapsell.plus;

public interface EventLogListener {
    void onLogged(LoggedEvent event, String name, boolean flag);

    void onDropped(LoggedEvent event, String name);
}
