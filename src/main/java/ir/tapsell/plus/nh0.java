package ir.tapsell.plus;


/**
 * Broker server: the answer to a new order (ap.a).
 */
public class nh0 {
    public Boolean b;
}
