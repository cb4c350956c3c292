package ir.tapsell.plus;

/** Told by an IChart when a drag on its axis strip has switched its auto scaling off (k). */
public interface AutoInterface {
    void k();
}
