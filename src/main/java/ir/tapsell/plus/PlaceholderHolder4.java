/*
 * Class with no state whose two constructors, one of them taking an int, do nothing.
 */
package ir.tapsell.plus;

@NonnullParams
public final class PlaceholderHolder4 {
    public PlaceholderHolder4() {}

    public PlaceholderHolder4(int i) {}
}
