/*
 * Object creator that casts its input to the typed form and delegates creation, with the context,
 * to ObjectCreators.
 */
package ir.tapsell.plus;

public final class DefaultObjectCreator implements ObjectCreator {
    public DefaultObjectCreator() {}

    @Override // ir.tapsell.plus.ObjectCreator
    public final CreatedObject create(CreationInput input, CreationContext context) {
        return ObjectCreators.createFrom((TypedCreationInput) input, context);
    }

    public DefaultObjectCreator(int i) {}
}
