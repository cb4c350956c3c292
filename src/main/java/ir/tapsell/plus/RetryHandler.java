package ir.tapsell.plus;

public final class RetryHandler implements StateListener {
    public final ResultCallback5 callback;

    public RetryHandler(ResultCallback5 resultCallback5) {
        this.callback = resultCallback5;
    }

    @Override
    public final boolean onException(Exception exc) {
        return false;
    }

    @Override
    public final boolean onStateReached(InstallationEntry entry) {
        if (entry.isUnregistered() || entry.isRegistered() || entry.isErrored()) {
            this.callback.setResult(entry.getId());
            return true;
        }
        return false;
    }
}
