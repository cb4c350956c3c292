package ir.tapsell.plus;


/**
 * Broker server: the answer to step one of the password reset (BrokerApi.passwordRequest): e.a the token, e.b the seconds the code stays valid.
 */
public class PasswordResetStep1Response {
    public a e;

    public static class a {
        public String a;
        public Long b;
    }
}
