/*
 * Initializer that sets the holder's client to the given debug mode and then attaches the context.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class ServiceInitializer implements Initializer {

    public final ContextHolder2 holder;

    public ServiceInitializer(ContextHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void initialize(boolean debugMode, Context context, InitCallback callback) throws InitException {
        try {
            // The client must be a ClientImpl; any other type throws an uncaught
            // ClassCastException.
            ClientImpl mediationClient = (ClientImpl) holder.client;

            mediationClient.setDebugMode(debugMode);
            mediationClient.attachContext(context);
        } catch (ClientException e) {
            // Only the cause of the ClientException is kept, wrapped with code 0.
            throw new InitException(e.getCause(), 0);
        }
    }
}
