/*
 * Extends BuyOrderRequest by passing it four values, then sets the inherited date field.
 */
package ir.tapsell.plus;

public class TimedEntry extends BuyOrderRequest {

    public TimedEntry(Long date, String code, String detail, Long firstValue, Long secondValue) {
        super(code, detail, firstValue, secondValue);
        this.date = date;
    }
}
