/*
 * Fluent builder for a RequestMessage. Each setter first calls copyOnWrite(), then writes one
 * field through RequestMessage's static setter on the held instance, and returns this so calls can
 * be chained, as in builder.setCount(5).setLimit(10).
 */
package ir.tapsell.plus;

public final class RequestBuilder extends AbstractBuilder2 implements ConfigSource2 {
    public final RequestBuilder setCount(int count) {
        copyOnWrite();
        RequestMessage.setCount((RequestMessage) this.instance, count);
        return this;
    }

    public final RequestBuilder setSettings(RequestSettings settings) {
        copyOnWrite();
        RequestMessage.setSettings((RequestMessage) this.instance, settings);
        return this;
    }

    public final RequestBuilder setLabel(String label) {
        copyOnWrite();
        RequestMessage.setLabel((RequestMessage) this.instance, label);
        return this;
    }

    public final RequestBuilder setLimit(int limit) {
        copyOnWrite();
        RequestMessage.setLimit((RequestMessage) this.instance, limit);
        return this;
    }

    public RequestBuilder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}
