package ir.tapsell.plus;

/** The AutoInterface an IChart starts with: nothing listens yet. */
public final class DefaultAutoInterface implements AutoInterface {
    public final int kind;

    public DefaultAutoInterface(int kind) {
        this.kind = kind;
    }

    @Override
    public void k() {
    }
}
