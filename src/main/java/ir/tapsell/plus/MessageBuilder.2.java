package ir.tapsell.plus;

/**
 * All behaviour comes from BuilderBase.
 */
public final class MessageBuilder extends BuilderBase implements BuilderContract {
    public MessageBuilder(MessageBase message) {
        super(message);
    }
}
