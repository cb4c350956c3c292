/*
 * A ClassMarker-annotated class with no state; both constructors do nothing, and the int argument
 * is ignored.
 */
package ir.tapsell.plus;

@ClassMarker
public final class Holder {

    public Holder() {
    }

    public Holder(int i) {
    }
}
