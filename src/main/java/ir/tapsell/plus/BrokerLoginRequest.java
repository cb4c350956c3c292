package ir.tapsell.plus;


/**
 * Broker server: the login request (BrokerApi.login): user name, password and the captcha answer.
 */
public class BrokerLoginRequest {
    public final String a;
    public final String b;
    public final String c;
    /** The captcha key (BrokerApi.captchaKey) the answer belongs to; set by BrokerApi.login. */
    public String d;

    public BrokerLoginRequest(String username, String password, String captcha) {
        this.a = username;
        this.b = password;
        this.c = captcha;
    }
}
