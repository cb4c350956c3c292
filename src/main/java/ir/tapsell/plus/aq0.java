package ir.tapsell.plus;


/**
 * Broker server: the answer to an order delete (ap.c).
 */
public class aq0 {
    public Boolean b;
}
