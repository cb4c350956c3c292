/*
 * A stateless holder marked Retain; both constructors do nothing with their arguments.
 */
package ir.tapsell.plus;

@Retain
public final class EmptyHolder12 {
    public EmptyHolder12() {}

    public EmptyHolder12(int i) {}
}
