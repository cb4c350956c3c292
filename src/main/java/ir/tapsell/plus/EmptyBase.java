package ir.tapsell.plus;

public class EmptyBase {
    public EmptyBase() {
    }

    public EmptyBase(int i) {
    }
}
