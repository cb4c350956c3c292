/*
 * Supplies the list from SharedList.empty() on each get(); both constructors behave the same.
 */
package ir.tapsell.plus;

import java.util.List;

public final class DefaultListFactory implements FactorySupplier {
  public DefaultListFactory() {}

  @Override
  public final Object get() {
    List list = EmptyList.VALUE;
    return SharedList.empty();
  }

  public DefaultListFactory(int i) {}
}
