/*
 * Request listener that writes every message, failure and success result to standard output.
 */
package ir.tapsell.plus;

public final class PrintingResultCallback implements RequestCallbacks.Listener {
    @Override
    public final void onMessage(Integer num, String msg) {
        System.out.println(msg);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        System.out.println(throwable.toString());
    }

    @Override
    public final void onSuccess(Object t) {
        // The success result must be a TradeRecord; any other type causes a ClassCastException
        // here.
        TradeRecord tgStarted = (TradeRecord) t;
        System.out.println(tgStarted.isin);
        System.out.println(tgStarted.insSellVolume);
        System.out.println(tgStarted.indSellVolume);
    }
}
