/*
 * Builds a Content holding one required string. setContent throws NullPointerException at once on
 * null, and build throws IllegalStateException if content was never set.
 */
package ir.tapsell.plus;

public final class ContentBuilder extends ir.tapsell.plus.TraceEvents.Event.Data.Content.Builder {
    public String content;

    @Override
    public final TraceEvents.Event.Data.Content build() {
        String content = this.content;
        if (content != null) {
            return new ContentImpl(content);
        } else {
            throw new IllegalStateException("Missing required properties: content");
        }
    }

    @Override
    public final TraceEvents.Event.Data.Content.Builder setContent(String str) {
        if (str != null) {
            this.content = str;
            return this;
        } else {
            throw new NullPointerException("Null content");
        }
    }

    public ContentBuilder() {
        super(0);
    }
}
