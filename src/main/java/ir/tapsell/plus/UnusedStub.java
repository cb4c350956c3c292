package ir.tapsell.plus;

/**
 * Holds no state and defines nothing beyond the no-arg constructor.
 */
public final class UnusedStub {
    public UnusedStub() {
    }
}
