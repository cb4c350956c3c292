/*
 * Casts each target to AdLoadCallback and dispatches the stored listener to it. A target of any
 * other type throws ClassCastException.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zze;

public final class ZzeForwardingCallback implements ThrowingConsumer {
	public final zze listener;

	public ZzeForwardingCallback(zze listener) {
		this.listener = listener;
	}

	@Override
	public final void accept(Object target) {
		((AdLoadCallback)target).dispatch(this.listener);
	}
}
