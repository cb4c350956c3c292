/*
 * Holds one WrappedDelegate, fixed at construction, in a public field.
 */
package ir.tapsell.plus;

public final class DelegateHolder {

    public final WrappedDelegate delegate;

    public DelegateHolder(WrappedDelegate delegate){
        this.delegate = delegate;
    }
}
