/*
 * Builds a new com.google.android.gms.ads.internal.zza from a fresh DefaultHandler and
 * ZeroArgStub; get and create both return a new instance on each call through
 * createInternalAdManager.
 */
package ir.tapsell.plus;

public final class InternalAdFactory implements ValueSupplier2{
    public final AdComponent factory;

    public InternalAdFactory(AdComponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return createInternalAdManager(factory);
    }

    public final com.google.android.gms.ads.internal.zza create(){
        return createInternalAdManager(factory);
    }

    public static com.google.android.gms.ads.internal.zza createInternalAdManager(AdComponent factory) {
        return new com.google.android.gms.ads.internal.zza(
                new DefaultHandler(0), new ZeroArgStub(0));
    }



}
