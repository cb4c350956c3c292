/*
 * Supplies a native ad view holder by asking the wrapped provider for its value. The view state
 * given to the constructor is not stored.
 */
package ir.tapsell.plus;

public final class DelegatingResultProvider implements ValueSupplier2 {
    public final Provider5 source;

    public DelegatingResultProvider(ViewState2 viewState, Provider5 source) {
        this.source = source;
    }

    /**
     * Throws ClassCastException unless the result is a StandardNativeAdViewHolder.
     */
    public static NativeAdViewHolder castValue(ViewState2 viewState, Object result) {
        return (StandardNativeAdViewHolder) result;
    }

    @Override
    public final NativeAdViewHolder get() {
        // The source must be a NativeAdViewHolderProvider, or this cast fails.
        return ((NativeAdViewHolderProvider) this.source).getValue();
    }
}
