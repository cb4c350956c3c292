/*
 * A consumer that casts each object it receives to AdListenerTarget and applies to it the state
 * held in the host's config.
 */
package ir.tapsell.plus;

public final class ConfigApplier implements ValueConsumer {
    public final AdHost host;

    public ConfigApplier(AdHost host) {
        this.host = host;
    }

    @Override
    public final void accept(Object obj) {
        AdListenerTarget target = (AdListenerTarget) obj;
        int unused = StateFlags.DEFAULT;
        target.apply(this.host.config.state);
    }
}
