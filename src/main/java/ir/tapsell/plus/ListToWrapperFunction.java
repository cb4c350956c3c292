/*
 * A function that wraps its List argument in a ListWrapper.
 */
package ir.tapsell.plus;

import java.util.List;

public final class ListToWrapperFunction implements ObjectFunction {
    public ListToWrapperFunction() {}

    @Override
    public final Object apply(Object obj) {
        // A non-List argument throws ClassCastException.
        return new ListWrapper((List) obj);
    }

    public ListToWrapperFunction(int i) {}
}
