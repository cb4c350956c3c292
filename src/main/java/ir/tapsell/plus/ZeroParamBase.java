/*
 * A ParamBase subclass that always passes 0 to its parent constructor.
 */
package ir.tapsell.plus;

public class ZeroParamBase extends ParamBase {
    public ZeroParamBase() {
        super(0);
    }
}
