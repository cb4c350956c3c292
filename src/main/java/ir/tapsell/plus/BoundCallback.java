/*
 * Turns a callback a(source, info) into composite.x with the fixed childId added as the first
 * argument, so the composite receives the child's id with each report.
 */
package ir.tapsell.plus;

public final class BoundCallback implements wmc {

    public final wlc composite;

    public final Object childId;

    public BoundCallback(wlc composite, Object childId) {
        this.composite = composite;
        this.childId = childId;
    }

    @Override
    public final void a(xmc source, gg7 info) {
        this.composite.x(this.childId, source, info);
    }
}
