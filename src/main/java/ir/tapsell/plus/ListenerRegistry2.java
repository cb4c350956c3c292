/*
 * Listener registry that adds and removes NativeOverlayListener callbacks under a string name.
 */
package ir.tapsell.plus;

public interface ListenerRegistry2 extends ListenerSource, ListenerSink {
	void addListener(String name, NativeOverlayListener callback);

	void removeListener(String name, NativeOverlayListener callback);
}
