/*
 * Implements Initializer by casting the holder's target to ClientImpl, setting its enabled flag
 * and then attaching the context; a ClientException is rethrown as InitException with its cause
 * and code 0.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class ClientInitializer implements Initializer {
    public final ContextHolder2 holder;

    public ClientInitializer(ContextHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void initialize(boolean enabled, Context context, InitCallback callback)
        throws InitException {
        try {
            ClientImpl delegated = (ClientImpl) holder.target;
            delegated.setEnabled(enabled);
            ((ClientImpl) holder.target).attach(context);
        } catch (ClientException e) {
            throw new InitException(e.getCause(), 0);
        }
    }
}
