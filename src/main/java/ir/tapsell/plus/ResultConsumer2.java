/*
 * Implements ResultListener. Neither constructor keeps its arguments, and onResult casts each
 * result to ResultPayload.
 */
package ir.tapsell.plus;

public final class ResultConsumer2 implements ResultListener {

    public ResultConsumer2(ResultSource resultsQueue, int ignored1, int ignored2, boolean ignored3) {

    }

    @Override
    public final void onResult(Object result) {
        ResultPayload resultPayload = (ResultPayload) result;
    }

    public ResultConsumer2() {
    }
}
