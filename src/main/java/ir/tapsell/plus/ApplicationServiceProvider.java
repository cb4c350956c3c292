/*
 * Builds a new TaskRunner2 on each get call. It pulls the Application and ConfigProvider from its
 * two providers and pairs them with ThreadPools' shared executor.
 */
package ir.tapsell.plus;

import android.app.Application;

import java.util.concurrent.Executor;

public final class ApplicationServiceProvider implements ProviderOf {
	public final Provider3 applicationProvider;
	public final Provider3 configProvider;

	/**
	 * The third provider is accepted but never stored or used.
	 */
	public ApplicationServiceProvider(Provider3 applicationProvider, Provider3 configProvider, Provider3 otherProvider) {
		this.applicationProvider = applicationProvider;
		this.configProvider = configProvider;
	}

	@Override
	public final TaskRunner2 get() {
		// Both casts assume the providers yield an Application and a ConfigProvider; any other
		// type throws ClassCastException.
		Application application = (Application)this.applicationProvider.get();
		ConfigProvider config = (ConfigProvider)this.configProvider.get();
		Executor executor = ThreadPools.sharedExecutor;
		Preconditions3.requireNonNull(executor);

		return new TaskRunner2(application, config, executor);
	}
}
