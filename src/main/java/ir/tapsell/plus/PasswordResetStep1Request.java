package ir.tapsell.plus;


/**
 * Broker server: step one of the password reset (BrokerApi.passwordRequest): one of user name, mobile or email, and the captcha answer.
 */
public class PasswordResetStep1Request {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    /** The captcha key (BrokerApi.captchaKey) the answer belongs to; set by BrokerApi.passwordRequest. */
    public String e;

    public PasswordResetStep1Request(String username, String mobile, String email, String captcha) {
        this.a = username;
        this.b = mobile;
        this.c = email;
        this.d = captcha;
    }
}
