/*
 * JSON model for a list of quotes: the Value key maps to Quote entries, each holding place, best
 * sell and buy prices and quantities, NoBestSell and NoBestBuy numbers, and an NSC code.
 */
package ir.tapsell.plus;

import java.util.List;

public class QuoteResponse {

    @JsonName("Value")
    public List<Quote> quotes;

    /**
     * Quote is a non-static inner class, so each instance needs an enclosing QuoteResponse.
     */
    public class Quote {

        @JsonName("Place")
        public Long place;

        @JsonName("BestSellPrice")
        public Long bestSellPrice;

        @JsonName("BestBuyPrice")
        public Long bestBuyPrice;

        @JsonName("BestSellQuantity")
        public Long bestSellQuantity;

        @JsonName("BestBuyQuantity")
        public Long bestBuyQuantity;

        @JsonName("NoBestSell")
        public Long noBestSell;

        @JsonName("NoBestBuy")
        public Long noBestBuy;

        @JsonName("NSCCode")
        public String nscCode;
    }
}
