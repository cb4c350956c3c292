/*
 * Signal handler whose handle method does nothing with the signal.
 */
package ir.tapsell.plus;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalTrap implements SignalHandler {

    @Override
    public void handle(Signal signal) {
    }
}
