/*
 * Adapter that holds a presenter and a result and routes both callback interfaces' a methods to
 * static helpers on the presenter's class, passing the stored pair along with the incoming value.
 */
package ir.tapsell.plus;

public final class CallbackAdapter2 implements com.adivery.sdk.da.c, com.adivery.sdk.da.b {
    public final com.adivery.sdk.j9.c presenter;
    public final com.adivery.sdk.v4 result;

    public CallbackAdapter2(com.adivery.sdk.j9.c presenter, com.adivery.sdk.v4 result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public void a(Object value) {
        com.adivery.sdk.j9.c.a(this.presenter, this.result, value);
    }

    /**
     * The two-argument form also forwards the class argument, to a different helper.
     */
    @Override
    public void a(Object value, Class cls) {
        com.adivery.sdk.j9.c.d(this.presenter, this.result, value, cls);
    }
}
