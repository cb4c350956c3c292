/*
 * Each get call casts the source to ComponentModule, casts its provide result to AdComponent and
 * wraps that in a new ComponentWrapper.
 */
package ir.tapsell.plus;

public final class NativeAdWrapperProvider implements InstanceFactory {

    public final InstanceProvider source;

    public NativeAdWrapperProvider(InstanceProvider source) {
        this.source = source;
    }

    @Override
    public final ComponentWrapper get() {
        BaseComponent component = ((ComponentModule) this.source).provide();
        return new ComponentWrapper((AdComponent) component);
    }
}
