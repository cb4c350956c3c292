/*
 * A RequestClient callback that writes to standard output: the failure's toString, the status
 * message without its code, or, on success, the name of each StockQuote.
 */
package ir.tapsell.plus;

import java.util.Iterator;
import java.util.List;

public final class PrintingCallback implements RequestClient.Callback {
    @Override
    public final void onFailure(Throwable value) {
        System.out.println(value.toString());
    }

    @Override
    public final void onStatus(Integer code, String message) {
        System.out.println(message);
    }

    @Override
    public final void onSuccess(Object value) {
        // The success value must be a List of StockQuote, or the cast throws ClassCastException as
        // it iterates.
        Iterator<StockQuote> iterator = ((List<StockQuote>) value).iterator();
        while (iterator.hasNext()) {
            StockQuote stockQuote = iterator.next();
            System.out.println(stockQuote.name);
        }
    }
}
