/*
 * NamedId subclass that only passes its string to the parent constructor.
 */
package ir.tapsell.plus;

public final class StringException extends NamedId {
    public StringException(String str) {
        super(str);
    }
}
