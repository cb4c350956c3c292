package ir.tapsell.plus;


/**
 * Broker server: the answer to step two of the password reset (BrokerApi.passwordVerify): e.a the key for the new password.
 */
public class PasswordResetStep2Response {
    public a e;

    public static class a {
        public String a;
    }
}
