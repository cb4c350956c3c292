/*
 * Assembles an AdSettings2 on each get() from the static CallbackExecutor.executor and from the
 * values of three stored providers.
 */
package ir.tapsell.plus;

public final class TrackingParamsProvider implements ValueSupplier2 {
    /**
     * Fields map to constructor arguments shifted by one: firstProvider holds
     * contextHolderProvider, secondProvider holds versionProvider and thirdProvider holds
     * settingsProvider.
     */
    public final Provider5 firstProvider;
    public final Provider5 secondProvider;
    public final Provider5 thirdProvider;

    public TrackingParamsProvider(Provider5 executorProvider, Provider5 contextHolderProvider, Provider5 versionProvider, Provider5 settingsProvider) {
        this.firstProvider = contextHolderProvider;
        this.secondProvider = versionProvider;
        this.thirdProvider = settingsProvider;
    }

    @Override
    public final AdSettings2 get() {
        Executor executor = CallbackExecutor.executor;
        Checks.checkNotNull(executor);
        FirstSettings firstSettings = (FirstSettings) this.firstProvider.get();
        // secondProvider is cast to ContextHolder3 so that its typed get() returns a ServiceHandle
        // directly.
        ServiceHandle serviceHandle = ((ContextHolder3) this.secondProvider).get();
        String str = (String) this.thirdProvider.get();
        return new AdSettings2(executor, firstSettings, serviceHandle, str);
    }
}
