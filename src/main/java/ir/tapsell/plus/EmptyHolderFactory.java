/*
 * A factory whose create() returns a new EmptyHolder on each call. The int constructor ignores its
 * argument.
 */
package ir.tapsell.plus;

public final class EmptyHolderFactory implements ProviderOf {
    public EmptyHolderFactory() {}

    @Override
    public final Object create() {
        return new EmptyHolder();
    }

    public EmptyHolderFactory(int i) {}
}
