/*
 * Turns a key object into its serialized form through KeySerializer.
 */
package ir.tapsell.plus;

public final class PrimitiveMapper implements PrimitiveFactory2 {
    public PrimitiveMapper() {}

    @Override
    public final SerializedKey createPrimitive(KeyObject key) {
        // The key must be a TypedKey, or this cast throws ClassCastException.
        return KeySerializer.serialize((TypedKey) key);
    }

    public PrimitiveMapper(int i) {}
}
