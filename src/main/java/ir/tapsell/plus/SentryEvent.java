/*
 * A serializable event record whose private fields are each mapped to a JSON key by @JsonKey.
 * Instances are made only through the nested Builder, whose chained setters collect nine of the
 * fields and whose build method copies them into a new event. The other annotated fields are left
 * null by the constructor.
 */
package ir.tapsell.plus;

import java.util.List;

public final class SentryEvent {

    @JsonKey("event_id")
    private String eventId;

    @JsonKey("timestamp")
    private String timestamp;

    @JsonKey("platform")
    private String platform;

    @JsonKey("level")
    private String level;

    @JsonKey("logger")
    private String logger;

    @JsonKey("transaction")
    private String transaction;

    @JsonKey("server_name")
    private String serverName;

    @JsonKey("release")
    private String release;

    @JsonKey("dist")
    private String dist;

    @JsonKey("tags")
    private EventTags tags;

    @JsonKey("environment")
    private String environment;

    @JsonKey("modules")
    private List<Object> modules;

    @JsonKey("fingerprint")
    private List<String> fingerprint;

    @JsonKey("extra")
    private EventExtra extra;

    @JsonKey("message")
    private EventMessage message;

    @JsonKey("exception")
    private EventException exception;

    @JsonKey("contexts")
    private EventContexts contexts;

    @JsonKey("breadcrumbs")
    private EventBreadcrumbs breadcrumbs;

    @JsonKey("user")
    private EventUser user;

    @JsonKey("sdk")
    private EventSdk sdk;

    /**
     * Collects the event's identifier, time, platform, level, tags, exception, message, contexts
     * and SDK values. Each setter returns this so calls can be chained.
     */
    public static class Builder {

        public String eventId;
        public String timestamp;
        public String platform;
        public String level;
        public EventTags tags;
        public EventException exception;
        public EventMessage message;
        public EventContexts contexts;
        public EventSdk sdk;

        public Builder() {
        }

        /**
         * The int argument is ignored, so this behaves the same as the no-argument constructor.
         */
        public Builder(int i) {
        }

        public final Builder setContexts(EventContexts eventContexts) {
            contexts = eventContexts;
            return this;
        }

        public final Builder setEventId(String str) {
            eventId = str;
            return this;
        }

        public final Builder setException(EventException eventException) {
            exception = eventException;
            return this;
        }

        public final Builder setLevel(String str) {
            level = str;
            return this;
        }

        public final Builder setMessage(EventMessage eventMessage) {
            message = eventMessage;
            return this;
        }

        public final Builder setPlatform(String str) {
            platform = str;
            return this;
        }

        public final Builder setSdk(EventSdk eventSdk) {
            sdk = eventSdk;
            return this;
        }

        public final Builder setTags(EventTags eventTags) {
            tags = eventTags;
            return this;
        }

        public final Builder setTimestamp(String str) {
            timestamp = str;
            return this;
        }

        /**
         * Each call makes a new event from the builder's current values, so one builder can
         * produce several events and later setter calls do not change events already built.
         */
        public final SentryEvent build() {
            return new SentryEvent(this);
        }
    }

    /**
     * Copies only the nine builder fields. logger, transaction, server_name, release, dist,
     * environment, modules, fingerprint, extra, breadcrumbs and user stay null. Objects are shared
     * by reference with the builder, not copied.
     */
    public SentryEvent(Builder builder) {
        eventId = builder.eventId;
        timestamp = builder.timestamp;
        platform = builder.platform;
        level = builder.level;
        tags = builder.tags;
        exception = builder.exception;
        message = builder.message;
        contexts = builder.contexts;
        sdk = builder.sdk;
    }
}
