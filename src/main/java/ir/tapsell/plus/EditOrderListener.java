/*
 * Callback for an order-edit request that reports to standard output. Errors print only the
 * message, ignoring the error type, and success prints a fixed line.
 */
package ir.tapsell.plus;

public final class EditOrderListener implements ApiClient.GxCallback {
    @Override // ir.tapsell.plus.ApiClient.GxCallback
    public final void onError(String errorType, String message) {
        System.out.println(message);
    }

    @Override // ir.tapsell.plus.ApiClient.GxCallback
    public final void onFailure(Throwable throwable) {
        throw new UnsupportedOperationException("Unimplemented method 'onFailure'");
    }

    @Override // ir.tapsell.plus.ApiClient.GxCallback
    public final void onSuccess(Object responseRaw) {
        // The cast throws ClassCastException if the response is not a ZeroParamBase.
        ZeroParamBase response = (ZeroParamBase) responseRaw;
        System.out.println("Edit Order onSuccess");
    }
}
