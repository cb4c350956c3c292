/*
 * Base for property references with two receivers: invoke forwards to get, and the delegate and
 * getter lookups forward to whatever getReflected returns, cast to TwoReceiverProperty.
 * computeReflected hands back this instance itself.
 */
package ir.tapsell.plus;

public abstract class AbstractPropertyReference extends ReferenceBase implements TwoReceiverProperty {

    public AbstractPropertyReference() {
        super(0);
    }

    @Override
    @SinceVersion(version = "1.1")
    public final Object getDelegate(Object receiver1, Object receiver2) {
        // A reflected object that is not a TwoReceiverProperty makes this and both getter lookups
        // throw ClassCastException.
        return ((TwoReceiverProperty) getReflected()).getDelegate(receiver1, receiver2);
    }

    @Override
    public final CallableElement computeReflected() {
        // Null check on the shared reflection factory.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object receiver1, Object receiver2) {
        return get(receiver1, receiver2);
    }

    @SinceVersion(version = "1.4")
    public AbstractPropertyReference(Class owner, String name, String signature, int flags) {
        // Passes NO_RECEIVER rather than a bound receiver, with a trailing 0.
        super(ReferenceReceivers.NO_RECEIVER, owner, name, signature, flags, 0);
    }

    @Override
    public final PropertyDescriptor.Getter getBaseGetter() {
        return ((TwoReceiverProperty) getReflected()).getBaseGetter();
    }

    @Override
    public final TwoReceiverProperty.Getter getGetter() {
        return ((TwoReceiverProperty) getReflected()).getGetter();
    }
}
