/*
 * On each get(), fetches a context and an Intent from the two providers and pairs them in a new
 * IntentHolder.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;

public final class IntentFactory implements ValueSupplier2 {
  public final Provider5 contextProvider;
  public final Provider5 intentProvider;

  public IntentFactory(Provider5 contextProvider, Provider5 intentProvider) {
    this.contextProvider = contextProvider;
    this.intentProvider = intentProvider;
  }

    @Override
    public final IntentHolder get() {
        // The context provider is cast and read through getContext, so it must be an
        // ApplicationContextProvider.
        Context context = ((ApplicationContextProvider) this.contextProvider).getContext();
        Intent intent = (Intent) this.intentProvider.get();
        return new IntentHolder(context, intent);
    }
}
