/*
 * Builder contract: supply a Context and options, then call build to get a ClientComponent.
 */
package ir.tapsell.plus;

import android.content.Context;

public interface ClientBuilder4 {
    ClientComponent build();

    ClientBuilder4 withContext(Context context);

    ClientBuilder4 withOptions(ValueReceiver valueReceiver);
}
