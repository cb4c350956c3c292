/*
 * Wraps the given ApiClient2 in a PendingCall with default options and enqueues it on that same
 * client.
 */
package ir.tapsell.plus;

public final class ApiCallWrapper {
    public ApiCallWrapper() {}

    public ApiCallWrapper(int i) {}

    public final CallHandle execute(ApiClient2 apiClient) {
        return apiClient.enqueue(new PendingCall(CallOptions.DEFAULT, apiClient));
    }
}
