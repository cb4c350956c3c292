/*
 * StubBase subclass whose two constructors both pass 0 to the superclass, ignoring any int
 * argument.
 */
package ir.tapsell.plus;

public final class ZeroArgStub extends StubBase {
    public ZeroArgStub() {
        super(0);
    }

    public ZeroArgStub(int i) {
        super(0);
    }
}
