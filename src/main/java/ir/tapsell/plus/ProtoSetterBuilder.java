package ir.tapsell.plus;

/**
 * Fluent builder for a DetailsMessage that sets its name, title, description, url, timestamp,
 * token and level. Each setter calls copyOnWrite, then writes through the matching static
 * DetailsMessage setter on instance, then returns this. Calls can therefore be chained in any
 * order on one builder.
 */
public final class ProtoSetterBuilder extends AbstractBuilder2 implements ConfigSource2 {
    public final ProtoSetterBuilder setName(String str) {
        // copyOnWrite must come before the write. Every setter here repeats this pair, and a new
        // setter should keep the same order.
        copyOnWrite();
        DetailsMessage.setName((DetailsMessage) this.instance, str);
        return this;
    }

    public final ProtoSetterBuilder setTitle(String str) {
        copyOnWrite();
        DetailsMessage.setTitle((DetailsMessage) this.instance, str);
        return this;
    }

    public final ProtoSetterBuilder setDescription(String str) {
        copyOnWrite();
        DetailsMessage.setDescription((DetailsMessage) this.instance, str);
        return this;
    }

    public final ProtoSetterBuilder setUrl(String str) {
        copyOnWrite();
        DetailsMessage.setUrl((DetailsMessage) this.instance, str);
        return this;
    }

    public final ProtoSetterBuilder setTimestamp(long j10) {
        copyOnWrite();
        // The timestamp is passed as a raw long; this builder does no range or unit check.
        DetailsMessage.setTimestamp((DetailsMessage) this.instance, j10);
        return this;
    }

    public final ProtoSetterBuilder setToken(String str) {
        copyOnWrite();
        DetailsMessage.setToken((DetailsMessage) this.instance, str);
        return this;
    }

    public final ProtoSetterBuilder setLevel(int i) {
        copyOnWrite();
        // The level is passed through unchecked, so any int, including negatives, reaches the
        // message.
        DetailsMessage.setLevel((DetailsMessage) this.instance, i);
        return this;
    }

    public ProtoSetterBuilder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}
