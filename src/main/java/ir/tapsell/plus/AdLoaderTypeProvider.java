/*
 * Factory that yields the AD_LOADER component type, checked non-null before it is returned;
 * getInstance returns the shared instance held in Singletons.
 */
package ir.tapsell.plus;

public final class AdLoaderTypeProvider implements InstanceFactory {
    public AdLoaderTypeProvider() {
    }

    public static AdLoaderTypeProvider getInstance() {
        return Singletons.adLoaderTypeProvider;
    }

    @Override
    public final Object provide() {
        ComponentType type = ComponentType.AD_LOADER;
        Checks.notNull(type);
        return type;
    }

    public AdLoaderTypeProvider(int i) {
    }
}
