package ir.tapsell.plus;

/**
 * Task bound to an API manager; when executed it hands null to the manager's pending handler.
 */
public final class ApiReleaseCallback extends ApiManagerTask {
    public final com.google.android.gms.common.api.internal.n apiManager;

    public ApiReleaseCallback(com.google.android.gms.common.api.internal.n apiManager, com.google.android.gms.common.api.internal.n manager) {
        super(manager);
        this.apiManager = apiManager;
    }

    @Override
    public final void execute() {
        this.apiManager.a.o.a(null);
    }
}
