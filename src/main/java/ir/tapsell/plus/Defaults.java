/*
 * Carries no fields or behavior; both constructors have empty bodies.
 */
package ir.tapsell.plus;

public final class Defaults {
    public Defaults() {
    }

    public Defaults(int i) {
    }
}
