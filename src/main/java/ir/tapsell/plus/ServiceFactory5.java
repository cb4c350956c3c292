/*
 * Builds a new DataService on each get call from the data provider's DataSource, the shared
 * CallbackExecutor.EXECUTOR and a Context.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class ServiceFactory5 implements ValueSupplier2 {

    public final Provider5 dataProvider;
    public final Provider5 contextProvider;

    // the middle provider is accepted but not used
    public ServiceFactory5(Provider5 dataProvider, Provider5 unusedProvider, Provider5 contextProvider) {
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final DataService get() {
        DataSource dataSource = (DataSource) this.dataProvider.get();
        ListeningExecutorService listeningExecutorService = CallbackExecutor.EXECUTOR;
        Checks.checkNotNull(listeningExecutorService);
        // contextProvider must be a ContextSource, because its context is read directly rather
        // than through get; any other Provider5 fails the cast.
        Context context = ((ContextSource) this.contextProvider).getContext();
        return new DataService(dataSource, listeningExecutorService, context);
    }
}
