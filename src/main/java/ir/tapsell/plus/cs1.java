package ir.tapsell.plus;

/** Where a show-case (ft1) places its message: next to the target (auto) or mid-screen (center). */
public enum cs1 {
    auto,
    center
}
