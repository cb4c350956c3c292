package ir.tapsell.plus;

import java.util.List;

/**
 * get() returns the config string, not a list.
 */
public final class EmptyListProvider3 implements FactorySupplier {
   public EmptyListProvider3() {}

   @Override
   public final Object get() {
      // Reads ListDefaults before returning the config value.
      List values = ListDefaults.values;
      return ConfigAccessor.getConfigString();
   }

   public EmptyListProvider3(int unused) {}
}
