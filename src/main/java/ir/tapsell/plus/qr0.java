package ir.tapsell.plus;

/** What dismisses a show-case (ft1): a touch anywhere on the screen. */
public enum qr0 {
    anywhere
}
