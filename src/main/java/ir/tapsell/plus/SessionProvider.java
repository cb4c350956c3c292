package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

public final class SessionProvider implements ProvidedFactory {

  public final Provider5 configProvider;
  public final Provider5 timerProvider;

  public SessionProvider(
          Provider5 ignored,
          Provider5 configProvider,
          Provider5 timerProvider) {
    this.configProvider = configProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public final SessionGenerator get() {
    BackgroundExecutor executor = CallbackExecutor.executor;
    Intrinsics.checkNotNull(executor);
    // configProvider must be a SessionConfigFactory, or the cast throws ClassCastException.
    SessionConfig config = ((SessionConfigFactory) configProvider).provideConfig();
    SessionTimer timer = (SessionTimer) timerProvider.get();
    return new SessionGenerator(executor, config);
  }
}
