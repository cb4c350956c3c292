package ir.tapsell.plus;


/**
 * Broker server: step three of the password reset (BrokerApi.passwordReset): the key from step two, the new password and its confirmation.
 */
public class PasswordResetStep3Request {
    public final String a;
    public final String b;
    public final String c;

    public PasswordResetStep3Request(String ukid, String password, String passwordConfirm) {
        this.a = ukid;
        this.b = password;
        this.c = passwordConfirm;
    }
}
