/*
 * Holds three view flags; isActive is true only when enabled and either attached or visible.
 */
package ir.tapsell.plus;

public final class ViewState {
    public boolean attached;
    public boolean enabled;
    public boolean visible;

    public boolean isActive() {
        return (this.attached || this.visible) && this.enabled;
    }
}
