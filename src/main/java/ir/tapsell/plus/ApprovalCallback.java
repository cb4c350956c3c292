/*
 * Handles the result of a code-approval request. On approval it prints a notice and stores the
 * returned token in ConsoleApp.resetPasswordToken. On rejection, failure or error it only prints
 * the message.
 */
package ir.tapsell.plus;

public final class ApprovalCallback implements ApiClient.ResultCallback {

    @Override
    public final void onSuccess(Object object) {
        ApiResponse response = (ApiResponse) object;
        if (response.data.approved){
            System.out.println("code approved");
            ConsoleApp.resetPasswordToken=response.data.token;
        }
        else
            System.out.println(response.data.message);
    }

    @Override
    public final void onFailure(Throwable t) {
        System.out.println(t.toString());
    }

    @Override
    public final void onError(String code, String message) {
        System.out.println(message);
    }
}
