package ir.tapsell.plus;

/** What dismisses a show-case (ShowcaseView): a touch anywhere on the screen. */
public enum ShowcaseDismissType {
    anywhere
}
