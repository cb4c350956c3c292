/*
 * A result holding a status code together with a StatusPayload.
 */
package ir.tapsell.plus;

public final class StatusResult2 {

    public final int statusCode;
    public final StatusPayload response;

    public StatusResult2(StatusPayload response, int i) {
        this.statusCode = i;
        this.response = response;
    }

    /**
     * The exception is not stored. This constructor always sets the status code to 2.
     */
    public StatusResult2(StatusPayload response, Exception exc) {
        this.statusCode = 2;
        this.response = response;
    }
}
