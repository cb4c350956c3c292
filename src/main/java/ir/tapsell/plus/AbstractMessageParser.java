/*
 * Generic MessageParser base whose two constructors, including the int-taking one, do nothing.
 */
package ir.tapsell.plus;

public class AbstractMessageParser<MessageType extends BaseCopyable> implements MessageParser<MessageType> {
    public AbstractMessageParser() {
    }

    public AbstractMessageParser(int i) {
    }
}
