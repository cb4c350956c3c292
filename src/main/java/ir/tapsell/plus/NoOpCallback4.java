package ir.tapsell.plus;

/**
 * Interface exposing one shared NO_OP instance, created once when the interface is initialised.
 */
public interface NoOpCallback4 {
    public static final NoOpCallback4 NO_OP = new NoOpCallbackImpl(0);
}
