package ir.tapsell.plus;


/**
 * Broker server: step two of the password reset (BrokerApi.passwordVerify): the same identifier, the received code and the token from step one.
 */
public class PasswordResetStep2Request {
    public final String a;
    public final String b;
    public final String c;
    public final Integer d;
    public final String e;

    public PasswordResetStep2Request(String username, String mobile, String email, Integer code, String token) {
        this.a = username;
        this.b = mobile;
        this.c = email;
        this.d = code;
        this.e = token;
    }
}
