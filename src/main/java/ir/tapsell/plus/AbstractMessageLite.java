/*
 * Generic message base pairing a message type with its builder type; cachedState starts at 0.
 */
package ir.tapsell.plus;

public abstract class AbstractMessageLite<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType extends MessageBuilderBase<MessageType, BuilderType>> implements UnfinishedMessage {

    protected int cachedState = 0;
}
