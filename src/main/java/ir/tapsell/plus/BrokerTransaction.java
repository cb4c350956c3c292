package ir.tapsell.plus;


/**
 * Broker server: one account transaction: g kind (0 and 2 deposit, 1 withdrawal, 3 buy, other sell), d description, c remain after it, a debit, b credit, e date.
 */
public class BrokerTransaction {
    public long a;
    public long b;
    public long c;
    public String d;
    public String e;
    public int g;
}
