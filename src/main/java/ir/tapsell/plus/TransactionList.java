/*
 * JSON model whose Data key maps to a list of transactions, each keeping every value as a raw
 * string; Transaction is an inner class bound to an outer TransactionList.
 */
package ir.tapsell.plus;

import java.util.List;

public class TransactionList extends BaseModel {
    @JsonField("Data")
    public List<Transaction> data;

    public TransactionList() {
        super(0);
    }

    public class Transaction {
        @JsonField("Date")
        public String date;
        @JsonField("Creditor")
        public String creditor;
        @JsonField("Debitor")
        public String debitor;
        @JsonField("Description")
        public String description;
        @JsonField("RealBalance")
        public String realBalance;
    }
}
