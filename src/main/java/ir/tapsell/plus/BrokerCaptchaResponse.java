package ir.tapsell.plus;


/**
 * Broker server: a captcha (BrokerApi.captcha). e.a is the image as base64, e.b the key sent back with the answer.
 */
public class BrokerCaptchaResponse {
    public a e;

    public static class a {
        public String a;
        public String b;
    }
}
