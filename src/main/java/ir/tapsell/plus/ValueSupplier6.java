/*
 * Supplies the JavascriptEngineManager held by an EngineHolder, reading holder.engineManager on
 * every call and passing it through Checks.ensureNotNull before returning it.
 */
package ir.tapsell.plus;

public final class ValueSupplier6 implements ValueSupplier2 {

    public final EngineHolder source;

    public ValueSupplier6(EngineHolder holder) {
        this.source = holder;
    }

    /**
     * Static form of getValue for a holder passed in, with the same null check.
     */
    public static JavascriptEngineManager extractValue(EngineHolder holder) {
        JavascriptEngineManager manager = holder.engineManager;
        Checks.ensureNotNull(manager);
        return manager;
    }

    @Override
    public final Object get() {
        return getValue();
    }

    public final JavascriptEngineManager getValue() {
        JavascriptEngineManager manager = this.source.engineManager;
        Checks.ensureNotNull(manager);
        return manager;
    }


}
