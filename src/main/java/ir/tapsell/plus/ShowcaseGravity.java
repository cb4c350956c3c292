package ir.tapsell.plus;

/** Where a show-case (ShowcaseView) places its message: next to the target (auto) or mid-screen (center). */
public enum ShowcaseGravity {
    auto,
    center
}
