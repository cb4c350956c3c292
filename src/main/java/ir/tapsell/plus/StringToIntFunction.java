/*
 * Parses a String into a boxed Integer, with andThen and compose taken from the default helpers in
 * Function$_CC.
 */
package ir.tapsell.plus;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class StringToIntFunction implements Function {
    public StringToIntFunction() {
    }

    public Function andThen(Function after) {
        return Function$_CC.$default$andThen(this, after);
    }

    @Override
    public Object apply(Object obj) {
        // "42" gives 42; text such as "4.2" or null throws NumberFormatException, and a non-String
        // argument throws ClassCastException.
        return Integer.parseInt((String) obj);
    }

    public Function compose(Function before) {
        return Function$_CC.$default$compose(this, before);
    }

    public StringToIntFunction(int ignored) {
    }
}
