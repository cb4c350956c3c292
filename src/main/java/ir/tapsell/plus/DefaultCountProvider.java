/*
 * Supplies the default ad count setting, narrowed to int and boxed as an Integer, on each get
 * call.
 */
package ir.tapsell.plus;

import java.util.List;

public final class DefaultCountProvider implements FactorySupplier {

    public DefaultCountProvider() {}

    @Override
    public final Object get() {
        List entries = SettingsRegistry.entries;
        return Integer.valueOf((int) AdSettings.defaultAdCountSetting());
    }

    public DefaultCountProvider(int i) {}

}
