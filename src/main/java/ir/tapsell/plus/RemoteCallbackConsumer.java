/*
 * Runs the callback on a RemoteAdCallback passed as a plain Object.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class RemoteCallbackConsumer implements RemoteConsumer {
	public RemoteCallbackConsumer() {}

	@Override
	public final void accept(Object obj) throws RemoteException {
		((RemoteAdCallback) obj).invokeCallback();
	}

	public RemoteCallbackConsumer(int i) {}
}
