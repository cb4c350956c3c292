/*
 * An IOException for errors while parsing protocol messages. Factory methods build the standard
 * errors for truncated input, negative lengths and invalid UTF-8. setUnfinishedMessage can attach
 * a partly built message to the exception.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class InvalidProtocolBufferException extends IOException {
    /**
     * Stays null unless setUnfinishedMessage is called.
     */
    public UnfinishedMessage unfinishedMessage;

    /**
     * Each factory returns a new instance and does not throw it; the caller must write the throw.
     */
    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException(
                "While parsing a protocol message, the input ended unexpectedly "
                        + "in the middle of a field.  This could mean either that the "
                        + "input has been truncated or that an embedded message "
                        + "misreported its own length.", 0);
    }

    public static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException(
                "CodedInputStream encountered an embedded string or message"
                        + " which claimed to have negative size.", 0);
    }

    public static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException("Protocol message had invalid UTF-8.", 0);
    }

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    /**
     * Reuses the cause's message text and keeps the cause for the stack trace.
     */
    public InvalidProtocolBufferException(IOException e) {
        super(e.getMessage(), e);
    }

    /**
     * Returns this, so it can be chained inside a throw: throw e.setUnfinishedMessage(m).
     */
    public final InvalidProtocolBufferException setUnfinishedMessage(
            UnfinishedMessage unfinishedMessage) {
        this.unfinishedMessage = unfinishedMessage;
        return this;
    }

    /**
     * The int argument is ignored; this acts like the one-argument String constructor.
     */
    public InvalidProtocolBufferException(String description, int i) {
        super(description);
    }

    public InvalidProtocolBufferException(String description, Throwable e) {
        super(description, e);
    }
}
