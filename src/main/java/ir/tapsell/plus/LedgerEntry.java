/*
 * Serializable shape of a ledger entry: Numeric money values such as amount, fee, balance and tax,
 * a time span with a due check, a count, text fields and status flags.
 */
package ir.tapsell.plus;

import java.time.Duration;

import java.io.Serializable;

public interface LedgerEntry extends Serializable {
   Numeric getAmount();

   void setFee(Numeric fee);

   Numeric getFee();

   void setRange(Numeric min, Numeric max);

   boolean isDueBefore(long time);

   long getStartTime();

   long getEndTime();

   Duration getDuration();

   int getCount();

   Numeric getBalance();

   Numeric getTotal();

   Numeric getLimit();

   Numeric getTax();

   boolean isClosed();

   String getDescription();

   String getLabel();

   boolean isPending();
}
