/*
 * Factory whose create() returns a fresh SuppliedState on every call; neither constructor stores
 * anything, and the int argument is ignored.
 */
package ir.tapsell.plus;

public final class SuppliedStateFactory implements ProvidedSetFactory {
    public SuppliedStateFactory() {}

    @Override
    public final Object create() {
        return new SuppliedState();
    }

    public SuppliedStateFactory(int i) {}
}
