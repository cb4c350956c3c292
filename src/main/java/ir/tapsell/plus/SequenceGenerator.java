/*
 * Synchronized counter handing out decimal strings 1, 2, 3 and so on without overflow; lastValue
 * returns the most recent one, or "0" before the first call.
 */
package ir.tapsell.plus;

import java.math.BigInteger;

public final class SequenceGenerator {
    public BigInteger next = BigInteger.ONE;
    public String last = "0";

    public final synchronized String nextValue() {
        String bigInteger;
        bigInteger = this.next.toString();
        this.next = this.next.add(BigInteger.ONE);
        this.last = bigInteger;
        return bigInteger;
    }

    public final synchronized String lastValue() {
        return this.last;
    }
}
