package ir.tapsell.plus;

/** True for the column whose index the selection holder holds now. */
public final class IsSelected extends vd2 implements zj1 {
    public final jp3.f selection;

    public IsSelected(jp3.f selection) {
        super(1);
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object i) {
        return ((Number) i).intValue() == this.selection.a;
    }
}
