/*
 * Single-method interface reporting whether a connection is currently established.
 */
package ir.tapsell.plus;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public interface ConnectionStatus {
    boolean isConnected();
}
