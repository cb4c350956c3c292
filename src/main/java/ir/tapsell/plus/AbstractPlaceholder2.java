/*
 * An abstract base class with nothing in it but a public no-argument constructor.
 */
package ir.tapsell.plus;

public abstract class AbstractPlaceholder2 {
    public AbstractPlaceholder2() {
    }
}
