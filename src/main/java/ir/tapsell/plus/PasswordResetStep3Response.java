package ir.tapsell.plus;


/**
 * Broker server: the answer to step three of the password reset (BrokerApi.passwordReset): e.a whether the password was changed, a the server message.
 */
public class PasswordResetStep3Response {
    public String a;
    public a e;

    public static class a {
        public Boolean a;
    }
}
