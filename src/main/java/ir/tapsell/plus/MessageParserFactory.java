/*
 * Parses a message by casting the source to CodedMessageSource and passing it to
 * MessageParsing.parseFrom. The int constructor ignores its argument.
 */
package ir.tapsell.plus;

public final class MessageParserFactory implements ParseFunction {
    public MessageParserFactory() {
    }

    @Override
    public final ParsedMessage parse(MessageSource source, ParseContext context) {
        return MessageParsing.parseFrom((CodedMessageSource) source, context);
    }

    public MessageParserFactory(int i) {
    }
}
