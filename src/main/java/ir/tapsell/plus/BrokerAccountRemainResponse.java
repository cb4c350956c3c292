package ir.tapsell.plus;


/**
 * Broker server: the account remain (BrokerApi.account). e.c is the balance, e.b the blocked amount, e.o the bourse code and e.a the purchase date (numbers), e.j and e.l the account's texts.
 */
public class BrokerAccountRemainResponse {
    public a e;

    public static class a {
        public long a;
        public long b;
        public long c;
        public String j;
        public String l;
        public long o;
    }
}
