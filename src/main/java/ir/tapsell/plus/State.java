/*
 * Fixed named instances ENABLED, DISABLED and DESTROYED, each printing its label; equals is not
 * overridden, so states compare by reference.
 */
package ir.tapsell.plus;

public final class State {
    public static final State ENABLED = new State("ENABLED");

    public static final State DISABLED = new State("DISABLED");

    public static final State DESTROYED = new State("DESTROYED");

    public final String label;

    public State(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
