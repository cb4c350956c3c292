package ir.tapsell.plus;

/** The same colour for every column. */
public final class FixedColor extends vd2 implements zj1 {
    public final int color;

    public FixedColor(int color) {
        super(1);
        this.color = color;
    }

    @Override
    public final Object invoke(Object index) {
        return this.color;
    }
}
