/*
 * A java.util.function.Function whose apply casts its argument to ChartValues and returns
 * LinearMapper.fromIndex of the stored value. andThen and compose delegate to the desugared
 * default implementations. The mode field only picks a switch branch, and in each method every
 * branch does the same thing.
 */
package ir.tapsell.plus;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class BoundFunction implements Function {
    public final int mode;
    public final int value;

    public final Function andThen(Function function) {
        switch (this.mode) {
            case 0:
                return Function$_CC.$default$andThen(this, function);
            case 1:
                return Function$_CC.$default$andThen(this, function);
            default:
                return Function$_CC.$default$andThen(this, function);
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // A non-ChartValues argument throws ClassCastException here, while null passes the
                // cast; otherwise the input does not affect the result.
                ChartValues chartValues = (ChartValues) obj;
                return LinearMapper.fromIndex(this.value);
            case 1:
                ChartValues chartValues2 = (ChartValues) obj;
                return LinearMapper.fromIndex(this.value);
            default:
                ChartValues chartValues3 = (ChartValues) obj;
                return LinearMapper.fromIndex(this.value);
        }
    }

    public final Function compose(Function function) {
        switch (this.mode) {
            case 0:
                return Function$_CC.$default$compose(this, function);
            case 1:
                return Function$_CC.$default$compose(this, function);
            default:
                return Function$_CC.$default$compose(this, function);
        }
    }

    /**
     * The first argument is the value and the second is the mode; new BoundFunction(5, 0) maps any
     * input to LinearMapper.fromIndex(5).
     */
    public BoundFunction(int i, int i2) {
        this.mode = i2;
        this.value = i;
    }
}
