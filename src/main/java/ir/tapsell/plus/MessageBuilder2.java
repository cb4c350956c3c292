/*
 * Builder contract: merge an UnfinishedMessage in, getting a builder back, then build a new
 * UnfinishedMessage.
 */
package ir.tapsell.plus;

public interface MessageBuilder2 extends Cloneable, MessageView {
    MessageBuilder2 mergeFrom(UnfinishedMessage unfinishedMessage);

    UnfinishedMessage build();
}
