package ir.tapsell.plus;

import java.util.function.Function;

/** Turns a Number into a DoubleNum; kind is the Num type its callers ask for (4: DoubleNum). */
public final class NumberToNumFunction implements Function<Number, Num> {
    public final int kind;

    public NumberToNumFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Num apply(Number number) {
        return DoubleNum.ofNumber(number);
    }
}
