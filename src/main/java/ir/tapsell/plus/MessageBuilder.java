/*
 * Builder over a ResultMessage with primary and secondary options. Getters read the wrapped
 * message directly. Every setter and clear method calls ensureMutable first, then changes the
 * message through a static ResultMessage method, and returns this so calls can be chained.
 */
package ir.tapsell.plus;

public final class MessageBuilder extends AbstractBuilder2<ResultMessage, MessageBuilder> implements ResultOptions {
    public MessageBuilder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }

    @Override
    public final PrimaryOption getPrimary() {
        return ((ResultMessage) this.message).getPrimary();
    }

    public final MessageBuilder setPrimary(PrimaryOption primaryOption) {
        ensureMutable();
        ResultMessage.setPrimary((ResultMessage) this.message, primaryOption);
        return this;
    }

    public final MessageBuilder clearPrimary() {
        ensureMutable();
        ResultMessage.clearPrimary((ResultMessage) this.message);
        return this;
    }

    @Override
    public final SecondaryOption getSecondary() {
        return ((ResultMessage) this.message).getSecondary();
    }

    public final MessageBuilder setSecondary(SecondaryOption secondaryOption) {
        ensureMutable();
        ResultMessage.setSecondary((ResultMessage) this.message, secondaryOption);
        return this;
    }

    public final MessageBuilder clearSecondary() {
        ensureMutable();
        ResultMessage.clearSecondary((ResultMessage) this.message);
        return this;
    }

    @Override
    public final boolean isEnabled() {
        return ((ResultMessage) this.message).isEnabled();
    }

    @Override
    public final boolean isActive() {
        return ((ResultMessage) this.message).isActive();
    }
}
