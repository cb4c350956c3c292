/*
 * Reports the outcome of a password change request on standard output: the success line or the
 * failure message for a response, the exception text on failure, and the message on error.
 */
package ir.tapsell.plus;

public final class PasswordChangeCallback implements ApiClient.EtCallback {

    @Override
    public final void onSuccess(Object o) {
        PasswordChangeResponse result = (PasswordChangeResponse) o;
        if (result.result.success) {
            System.out.println("password changed successfully");
        } else {
            System.out.println("could not change password: " + result.result.message);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        System.out.println(t.toString());
    }

    @Override
    public final void onError(String code, String msg) {
        System.out.println(msg);
    }

}
