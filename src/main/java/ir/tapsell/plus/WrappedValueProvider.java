/*
 * buildValue and get both wrap the source's value in a new WrappedValue. They read the field at
 * call time, so later changes to it are seen.
 */
package ir.tapsell.plus;

/** A supplier of {@link WrappedValue}s. */
public final class WrappedValueProvider implements ValueSupplier2 {
  public final SupplierSource source;

  public WrappedValueProvider(SupplierSource source) {
    this.source = source;
  }

  public final WrappedValue buildValue() {
    return new WrappedValue(source.value);
  }

    @Override
    public final Object get() {
        return new WrappedValue(this.source.value);
    }
}
