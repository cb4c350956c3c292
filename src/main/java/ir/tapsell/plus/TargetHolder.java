package ir.tapsell.plus;

/**
 * Holds a single WebView2 reference, fixed at construction and never reassigned.
 */
public final class TargetHolder {
    public final WebView2 target;

    public TargetHolder(final WebView2 target) {
        this.target = target;
    }
}
