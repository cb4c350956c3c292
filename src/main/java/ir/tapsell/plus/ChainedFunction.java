/*
 * Adapts a chain step to Function1: it captures a controller, executor, request config and retry
 * context. When applied, it ignores its input and returns what the controller's runner produces
 * for those three values.
 */
package ir.tapsell.plus;

public final class ChainedFunction implements Function1 {
    public final ChainedController controller;
    public final ChainExecutor executor;
    public final RequestConfig request;
    public final ContextHolder2 retryId;

    public ChainedFunction(ChainedController controller, ChainExecutor executor, RequestConfig request, ContextHolder2 retryId) {
        this.controller = controller;
        this.executor = executor;
        this.request = request;
        this.retryId = retryId;
    }

    @Override
    public final Object apply(Object obj) throws AdError2, ClientException {
        ChainedController controller = this.controller;
        ChainExecutor executor = this.executor;
        RequestConfig request = this.request;
        ContextHolder2 retryId = this.retryId;
        // The argument is only cast and never used; a non-null argument that is not a Void fails
        // here with ClassCastException.
        Void input = (Void) obj;
        return controller.runner.run(executor, request, retryId);
    }

}
