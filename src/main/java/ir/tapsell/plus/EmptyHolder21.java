package ir.tapsell.plus;

public final class EmptyHolder21 {
    public EmptyHolder21() {
    }

    public EmptyHolder21(int i) {
    }
}
