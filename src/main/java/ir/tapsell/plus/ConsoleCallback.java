/*
 * Result callback that prints messages, failures and success payloads to standard output.
 */
package ir.tapsell.plus;

public final class ConsoleCallback implements ApiClient.ResultCallback {
    @Override
    public final void onMessage(String version, String message) {
        System.out.println(message);
    }

    @Override
    public final void onFailure(Throwable response) {
        System.out.println(response.toString());
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException unless the result is an IntegerDataBundle.
        DataBundle response = (IntegerDataBundle) obj;
        System.out.println(response.payload);
    }
}
