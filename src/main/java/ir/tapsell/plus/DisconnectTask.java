/*
 * Runnable that disconnects the client of a signed-out session and passes it a reason built from
 * the client's runtime class name.
 */
package ir.tapsell.plus;

public final class DisconnectTask implements Runnable {
    public final SignOutHandler session;

    public DisconnectTask(SignOutHandler signOutHandler) {
        this.session = signOutHandler;
    }

    @Override
    public final void run() {
        ServiceApi.Client client = this.session.connection.client;
        // For example, a client of class X gets the reason "X disconnecting because it was signed
        // out."
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
