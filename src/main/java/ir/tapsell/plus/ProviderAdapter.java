package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderAdapter implements ProvidedFactory {

  public final Provider5 provider;

  public ProviderAdapter(ProviderModule key, Provider5 provider) {
    this.provider = provider;
  }

  @Override
  public final ServiceBinding get() {
    DefaultServiceBinding instance = (DefaultServiceBinding) provider.get();
    Intrinsics.checkNotNull(instance);
    return instance;
  }
}
