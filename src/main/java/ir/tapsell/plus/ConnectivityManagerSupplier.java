/*
 * Supplies the system ConnectivityManager by looking it up from the stored context each time get
 * is called, not once up front.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.util.GlideSuppliers;

public final class ConnectivityManagerSupplier implements GlideSuppliers.GlideSupplier {
    public final Context context;

    public ConnectivityManagerSupplier(Context context) {
        this.context = context;
    }

    @Override // com.bumptech.glide.util.GlideSuppliers.GlideSupplier
    public final Object get() {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. getSystemService may return
        // null when the service is unavailable.
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
