/*
 * Text node for CDATA sections. It writes its data between the CDATA open and close markers and
 * reports the data itself as its text. Every clone method goes through the parent's cloneText and
 * casts the result back to CdataNode.
 */
package ir.tapsell.plus;

import java.io.IOException;

import lombok.SneakyThrows;

public class CdataNode extends TextContentNode {
    public CdataNode(String data, int ignored) {
        super(data);
    }

    @Override
    public final String nodeName() {
        return "#cdata";
    }

    @Override
    @SneakyThrows
    public final void outerHtmlHead(Appendable appendable, int depth, HtmlDocument.OutputOptions options) {
        // The head writes the opening marker and the data as getData returns it, while the closing
        // marker comes only from outerHtmlTail, so a full section needs both. SneakyThrows lets an
        // IOException from append escape unchecked.
        appendable.append("<![CDATA[").append(getData());
    }

    @Override
    public final void outerHtmlTail(Appendable appendable, int depth, HtmlDocument.OutputOptions options) {
        try {
            appendable.append("]]>");
        } catch (IOException e) {
            // Write failures in the tail are rethrown as the unchecked HtmlWriteException.
            throw new HtmlWriteException((Throwable) e);
        }
    }

    @Override
    public final String text() {
        return getData();
    }

    @Override
    public final TextContentNode cloneText() {
        return (CdataNode) super.cloneText();
    }

    @Override
    public final MarkupNode cloneNode() {
        return (CdataNode) super.cloneText();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (CdataNode) super.cloneText();
    }

    public CdataNode(String data) {
        super(data);
    }

    public final CdataNode cloneCdata() {
        return (CdataNode) super.cloneText();
    }
}
