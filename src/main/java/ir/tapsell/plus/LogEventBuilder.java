/*
 * A builder for a log request. Optional properties such as the event list, QoS tags, client info
 * and log source are set through chained setters; build then checks that both request timestamps
 * are present and passes all seven values to the ug constructor.
 */
package ir.tapsell.plus;

import java.util.List;

public final class LogEventBuilder extends AbstractLogRequest.Builder {
    /**
     * Optional fields that build passes on as they are, so they may be null.
     */
    public List logEvents;
    public QosTagSet qosTags;
    /**
     * Boxed Longs so that null can mean unset. The primitive setters box their argument, so once
     * set these fields cannot go back to null.
     */
    public Long requestTimeMs;
    public Long requestUptimeMs;
    public RequestClientInfo networkConnectionInfo;
    public Integer logSource;
    public String logSourceName;

    @Override
    public final AbstractLogRequest build() {
        // Gathers every missing name before throwing, so one exception reports all gaps. If
        // neither timestamp is set, the message is "Missing required properties: requestTimeMs
        // requestUptimeMs".
        StringBuilder missing = new StringBuilder();
        if (this.requestTimeMs == null) {
            missing.append(" requestTimeMs");
        }
        if (this.requestUptimeMs == null) {
            missing.append(" requestUptimeMs");
        }
        if (missing.length() > 0) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // Passes the fields in a fixed order: the two times, client info, source, source name,
        // events, then tags.
        return new ug(this.requestTimeMs, this.requestUptimeMs, this.networkConnectionInfo, this.logSource, this.logSourceName, this.logEvents, this.qosTags);
    }

    @Override
    public final AbstractLogRequest.Builder setNetworkConnectionInfo(
            RequestClientInfo networkConnectionInfo) {
        this.networkConnectionInfo = networkConnectionInfo;
        return this;
    }

    @Override
    public final AbstractLogRequest.Builder setLogEvents(List list) {
        this.logEvents = list;
        return this;
    }

    /**
     * These two setters declare LogEventBuilder as their return type rather than the base builder,
     * so subclass-only calls can follow them in a chain.
     */
    @Override
    public final LogEventBuilder setLogSource(Integer num) {
        this.logSource = num;
        return this;
    }

    @Override
    public final LogEventBuilder setLogSourceName(String string) {
        this.logSourceName = string;
        return this;
    }

    @Override
    public final AbstractLogRequest.Builder setQosTags(QosTagSet qosTags) {
        this.qosTags = qosTags;
        return this;
    }

    @Override
    public final AbstractLogRequest.Builder setRequestTimeMs(long timeMs) {
        this.requestTimeMs = timeMs;
        return this;
    }

    @Override
    public final AbstractLogRequest.Builder setRequestUptimeMs(long uptimeMs) {
        this.requestUptimeMs = uptimeMs;
        return this;
    }

    /**
     * Passes 0 to the AbstractLogRequest.Builder constructor.
     */
    public LogEventBuilder() {
        super(0);
    }
}
