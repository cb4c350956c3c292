/*
 * Abstract base joining WrapperBase with Wrapper; its constructor passes 0 upward.
 */
package ir.tapsell.plus;

public abstract class AbstractWrapper extends WrapperBase implements Wrapper {

    public AbstractWrapper() {
        super(0);
    }
}
