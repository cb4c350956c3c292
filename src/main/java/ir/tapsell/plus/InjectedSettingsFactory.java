/*
 * An injection factory that builds InjectedSettings from three providers: a Context, a name and an
 * Integer size. get() pulls a fresh value from each provider on every call, in that order, and
 * then constructs the object. The static create only wraps the providers, while newInstance builds
 * directly from ready values without any provider.
 */
package ir.tapsell.plus;

import android.content.Context;

@GeneratedByInjector
@ScopeMarker
@QualifierMarker("javax.inject.Named")
public final class InjectedSettingsFactory implements InjectFactory<InjectedSettings> {
    public final InjectProvider contextProvider;
    public final InjectProvider nameProvider;
    public final InjectProvider sizeProvider;

    public InjectedSettingsFactory(InjectProvider<Context> contextProvider, InjectProvider<String> nameProvider, InjectProvider<Integer> sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final InjectedSettings get() {
        Context context = (Context) this.contextProvider.get();
        String name = (String) this.nameProvider.get();
        // Unboxing to int throws NullPointerException if the size provider yields null.
        int size = (Integer) this.sizeProvider.get();
        return new InjectedSettings(context, name, size);
    }

    public static InjectedSettingsFactory create(InjectProvider<Context> contextProvider, InjectProvider<String> nameProvider, InjectProvider<Integer> sizeProvider) {
        return new InjectedSettingsFactory(contextProvider, nameProvider, sizeProvider);
    }

    public static InjectedSettings newInstance(Context context, String name, int size) {
        return new InjectedSettings(context, name, size);
    }
}
