/*
 * Mutable builder for RequestData: the setters store name, body and header and return this, and
 * build passes them to RequestDataImpl.
 */
package ir.tapsell.plus;

public final class RequestDataBuilder extends RequestData.Builder {
    public String name;
    public byte[] body;
    public byte[] header;

    @Override
    public final RequestData build() {
        String name = this.name;
        byte[] body = this.body;
        byte[] header = this.header;
        // The constructor order is body, name, header, not the field order; unset fields go in as
        // null, and the arrays are the same references the setters received.
        return new RequestDataImpl(body, name, header);
    }

    @Override
    public final RequestData.Builder setBody(byte[] body) {
        this.body = body;
        return this;
    }

    @Override
    public final RequestData.Builder setHeader(byte[] header) {
        this.header = header;
        return this;
    }

    @Override
    public final RequestData.Builder setName(String name) {
        this.name = name;
        return this;
    }

    public RequestDataBuilder() {
        super(0);
    }

}
