package ir.tapsell.plus;

/**
 * Serialized exception entry. Field names on the wire come from the JsonKey annotations, not the
 * Java names.
 */
public final class ExceptionInfo {

    @JsonKey("stacktrace")
    private FrameState stacktrace;

    @JsonKey("value")
    private String value;

    @JsonKey("type")
    private String type;

    @JsonKey("module")
    private String module;

    @JsonKey("mechanism")
    private ExceptionMechanism mechanism;

    @JsonKey("thread_id")
    private String threadId;

    public static class Builder {
        public String type;
        public FrameState stacktrace;
        public String value;

        public final Builder setType(String type) {
            this.type = type;
            return this;
        }

        public final ExceptionInfo build() {
            return new ExceptionInfo(this);
        }

        public final Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder() {
        }

        public final Builder setStacktrace(FrameState stacktraceState) {
            this.stacktrace = stacktraceState;
            return this;
        }

        /**
         * The int argument is ignored; this behaves like the no-arg constructor.
         */
        public Builder(int i) {
        }
    }

    /**
     * module and threadId are always null. Only type, value and stacktrace come from the builder.
     */
    public ExceptionInfo(Builder builder) {
        this.type = builder.type;
        this.value = builder.value;
        this.module = null;
        this.threadId = null;
        this.stacktrace = builder.stacktrace;
    }
}
