package ir.tapsell.plus;

/** Supplier whose static factory creates new {@link ValueInstance} objects. */
public final class ValueFactory implements ValueSupplier2 {

  public static ValueInstance create() {
    return new ValueInstance();
  }

  @Override
  public final Object get() {
    // get() always throws NullPointerException. New objects come only from create().
    throw null;
  }
}
