/*
 * Builds a CompositeValue from three providers, reading each one on every get call in first,
 * second, third order; the second is cast to ApplicationServiceProvider so that its typed get
 * yields a TaskRunner2 directly.
 */
package ir.tapsell.plus;

public final class CompositeSupplier3 implements ProviderOf {
  public final Provider3 firstProvider;
  public final Provider3 secondProvider;
  public final Provider3 thirdProvider;

  public CompositeSupplier3(Provider3 firstProvider, Provider3 secondProvider, Provider3 thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public final CompositeValue get() {
    FirstSource firstValue = (FirstSource) firstProvider.get();
    TaskRunner2 secondValue = ((ApplicationServiceProvider) secondProvider).get();
    ConfigProvider thirdValue = (ConfigProvider) thirdProvider.get();
    return new CompositeValue(firstValue, secondValue, thirdValue);
  }
}
