/*
 * Mutable tag token for a markup tokenizer, reused across tags. It holds the tag name and its
 * normalized form, a self-closing flag, and attributes built one at a time. Characters of an
 * attribute name and pieces of its value are accumulated, then finishAttribute stores the pair and
 * clears the per-attribute state. clearState resets everything for the next tag.
 */
package ir.tapsell.plus;

public abstract class TagToken extends TextNode {
    public String pendingAttributeName;
    public final StringBuilder valueBuilder = new StringBuilder();
    /**
     * Holds a first value string without copying it into valueBuilder; it is flushed into the
     * builder as soon as more value arrives.
     */
    public String pendingValue;
    public boolean hasEmptyValue = false;
    public boolean hasValue = false;
    public boolean selfClosing = false;
    public AttributeList attributes;

    @Override
    public TextNode reset() {
        return clearState();
    }

    /**
     * Builds the pending attribute name one character at a time, starting a new name when none is
     * pending.
     */
    public final void appendAttributeName(char c) {
        String valueOf = String.valueOf(c);
        String str = this.pendingAttributeName;
        this.pendingAttributeName = str != null ? str.concat(valueOf) : valueOf;
    }

    public final void appendValueChar(char c) {
        this.hasValue = true;
        String str = this.pendingValue;
        if (str != null) {
            this.valueBuilder.append(str);
            this.pendingValue = null;
        }
        this.valueBuilder.append(c);
    }

    /**
     * If the builder is empty, the string is parked in pendingValue, and a later call flushes it
     * first and then appends. Calling with "a" and then "b" leaves "ab" in the builder.
     */
    public final void appendValue(String str) {
        this.hasValue = true;
        String str2 = this.pendingValue;
        if (str2 != null) {
            this.valueBuilder.append(str2);
            this.pendingValue = null;
        }
        StringBuilder sb = this.valueBuilder;
        if (sb.length() == 0) {
            this.pendingValue = str;
        } else {
            sb.append(str);
        }
    }

    public final void appendCodePoints(int[] iArr) {
        this.hasValue = true;
        String str = this.pendingValue;
        if (str != null) {
            this.valueBuilder.append(str);
            this.pendingValue = null;
        }
        for (int i : iArr) {
            this.valueBuilder.appendCodePoint(i);
        }
    }

    public String tagName;
    public String normalName;

    /**
     * Appends to any existing name and recomputes the normalized name every time, so the two never
     * drift apart.
     */
    public final void appendTagName(String str) {
        String str2 = this.tagName;
        if (str2 != null) {
            str = str2.concat(str);
        }
        this.tagName = str;
        this.normalName = NameNormalizer.normalize(str);
    }

    public final String getTagName() {
        String str = this.tagName;
        // Validation.isFalse is given true when the name is null or empty.
        Validation.isFalse(str == null || str.length() == 0);
        return this.tagName;
    }

    public final void setTagName(String str) {
        this.tagName = str;
        this.normalName = NameNormalizer.normalize(str);
    }

    public final void finishAttribute() {
        if (this.attributes == null) {
            this.attributes = new AttributeList();
        }
        String str = this.pendingAttributeName;
        StringBuilder sb = this.valueBuilder;
        // Names are trimmed, and a blank name stores nothing, though the per-attribute state below
        // is still cleared.
        if (str != null && (this.pendingAttributeName = str.trim()).length() > 0) {
            // With a value, the builder text is used if non-empty, otherwise the parked
            // pendingValue. Without a value, an empty string is used if hasEmptyValue is set,
            // otherwise null for a bare attribute.
            String sb2 = this.hasValue ? sb.length() > 0 ? sb.toString() : this.pendingValue : this.hasEmptyValue ? "" : null;
            this.attributes.put(this.pendingAttributeName, sb2);
        }
        this.pendingAttributeName = null;
        this.hasEmptyValue = false;
        this.hasValue = false;
        resetBuilder(sb);
        this.pendingValue = null;
    }

    public TagToken clearState() {
        this.tagName = null;
        this.normalName = null;
        this.pendingAttributeName = null;
        resetBuilder(this.valueBuilder);
        this.pendingValue = null;
        this.hasEmptyValue = false;
        this.hasValue = false;
        this.selfClosing = false;
        this.attributes = null;
        return this;
    }
}
