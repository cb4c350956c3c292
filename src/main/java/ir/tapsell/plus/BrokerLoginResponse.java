package ir.tapsell.plus;


/**
 * Broker server: the login answer (BrokerApi.login); e.e is the user id the order stream is keyed by.
 */
public class BrokerLoginResponse {
    public a e;

    public static class a {
        public String e;
    }
}
