package ir.tapsell.plus;

/**
 * All behaviour comes from BuilderBase.
 */
public final class MessageBuilder6 extends BuilderBase implements BuilderContract {
    public MessageBuilder6(MessageBase message) {
        super(message);
    }
}
