package ir.tapsell.plus;

/** True for the column at index. */
public final class IsIndex extends vd2 implements zj1 {
    public final int index;

    public IsIndex(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Object invoke(Object i) {
        return ((Number) i).intValue() == this.index;
    }
}
