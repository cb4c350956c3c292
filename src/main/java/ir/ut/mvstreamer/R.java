package ir.ut.mvstreamer;

public final class R {

    private R() {
    }
}
