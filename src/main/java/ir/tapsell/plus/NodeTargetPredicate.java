/*
 * Matches only a WrappedOverlayListener whose delegate equals the target listener. Other types and
 * null never match.
 */
package ir.tapsell.plus;

public final class NodeTargetPredicate implements Predicate3 {
    public final NativeOverlayListener target;

    public NodeTargetPredicate(NativeOverlayListener nativeOverlayListener) {
        this.target = nativeOverlayListener;
    }

    @Override
    public final boolean apply(Object obj) {
        NativeOverlayListener nativeOverlayListener = this.target;
        return (obj instanceof WrappedOverlayListener) && ((WrappedOverlayListener) obj).delegate.equals(nativeOverlayListener);
    }
}
