/*
 * Loader whose fetchAndStore calls a static method through reflection, parses the returned string
 * into a LongPair and writes both halves into the token holder inherited from the base class.
 */
package ir.tapsell.plus;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveTokenLoader extends ReflectiveLoaderBase {

    public ReflectiveTokenLoader(ClientContext clientContext, String enc, String key, ResultCallback callback, int maxReloads, int retryIntervalSecs) {
        super(clientContext, "p9pmeac90yMVCcN4sojWc0dcIOIcXaFrjT0spFQThk7HqJv1zzltubfYUBxGBSKx",
                "zyOkBnIsWNj7qcCk2RFSF1Xo/9deHyG6/yVrtN358Lk=", callback, maxReloads, 51);
    }

    /**
     * Reads the encoded value through the reflective getter and stores both decoded parts.
     */
    @Override
    public final void fetchAndStore() throws IllegalAccessException, InvocationTargetException {
        // Both setters run under the holder's monitor, and the pair is parsed before either one
        // runs, so a failing invoke or parse leaves the holder unchanged.
        synchronized (this.mTokenHolder) {
            LongPair decoded = new LongPair((String) method.invoke(null));
            mTokenHolder.setFirst(decoded.first);
            mTokenHolder.setSecond(decoded.second);
        }
    }

}
