package ir.tapsell.plus;


/**
 * Broker server: the login request (BrokerApi.s): user name, password and the captcha answer.
 */
public class BrokerLoginRequest {
    public final String a;
    public final String b;
    public final String c;
    /** The captcha key (BrokerApi.d) the answer belongs to; set by BrokerApi.s. */
    public String d;

    public BrokerLoginRequest(String username, String password, String captcha) {
        this.a = username;
        this.b = password;
        this.c = captcha;
    }
}
