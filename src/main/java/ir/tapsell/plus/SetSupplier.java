/*
 * Supplies, on each get, a one-element set holding a CallbackBinding around a freshly provided
 * CallbackTarget.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.Set;

public final class SetSupplier implements ValueSupplier2 {
  public final ViewState2 schema;
  public final Provider5 provider;

  public SetSupplier(ViewState2 schema, Provider5 provider) {
    this.schema = schema;
    this.provider = provider;
  }

  public static Set wrapSingleton(ViewState2 schema, CallbackTarget value) {
    // The binding always uses CallbackExecutor.DEFAULT, and Collections.singleton makes the
    // returned set immutable.
    Set set = Collections.singleton(new CallbackBinding(value, CallbackExecutor.DEFAULT));
    Checks.check(set);

    return set;
  }

  @Override
  public final Object get() {
    // Each call asks the provider again, so every get returns a new set.
    CallbackTarget value = (CallbackTarget) provider.get();

    return wrapSingleton(this.schema, value);
  }
}
