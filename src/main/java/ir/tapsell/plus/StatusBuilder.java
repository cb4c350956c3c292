/*
 * Builds a SimpleStatusInfo from a status code and an optional message: withSize sets the code and
 * marks it as present, and withName sets the message, which may stay null.
 */
package ir.tapsell.plus;

public final class StatusBuilder extends ConfigBuilder3 {
    public String message;
    public int statusCode;
    public byte statusCodeSet;

    @Override public final ConfigBuilder3 withName(String value) {
        this.message = value;
        return this;
    }

    @Override public final ConfigBuilder3 withSize(int value) {
        this.statusCode = value;
        this.statusCodeSet = 1;
        return this;
    }

    @Override public final StatusInfo build() {
        // Without a prior withSize call, build throws IllegalStateException naming statusCode as
        // missing.
        if (this.statusCodeSet != 1) {
            throw new IllegalStateException("Missing required properties:"
            + (1 == (this.statusCodeSet & 1) ? "" : " statusCode"));
        }
        return new SimpleStatusInfo(
                this.statusCode,
                this.message);
    }

    public StatusBuilder() {
        super(0);
    }
}
