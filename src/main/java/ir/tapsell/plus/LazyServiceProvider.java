package ir.tapsell.plus;

/**
 * Provides a {@link ScopedLoader} that loads from the source held by a {@link SourceFactory}.
 */
public final class LazyServiceProvider implements ValueSupplier2 {

    public final Provider5 provider;

    public LazyServiceProvider(ContextHolder ignoredContext, Provider5 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // provider must be a SourceFactory. Its source is read on each get call.
        SourceLoader source = ((SourceFactory) provider).component.source;
        // source.zza() runs only when the task executes on the background executor.
        return new ScopedLoader((LoadTask) () -> source.zza(), CallbackExecutor.background);
    }
}
