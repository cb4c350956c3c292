/*
 * Immutable value holder for one log event. It stores event and uptime timestamps, an optional
 * code, client info, a payload byte array, a source name, a timezone offset, connection info and
 * an extra bytes value. Each getter returns its field directly, and equals, hashCode and toString
 * cover all nine fields. getNetworkConnectionInfo returns the experimentIds field and getLogSource
 * returns networkConnectionInfo, and equals pairs the fields the same way. equals compares through
 * the NetworkRequest getters, so another implementation holding the same values compares equal.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class LogEventData extends NetworkRequest {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final OverrideConfig complianceData;
    public final long eventUptimeMs;
    /**
     * The array is stored and returned as given, with no copy, so this event and its callers share
     * it.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final ConnectionInfo networkConnectionInfo;
    public final AutoValueBytes experimentIds;

    public LogEventData(long eventTimeMs, Integer num, OverrideConfig clientInfo, long eventUptimeMs, byte[] bArr, String str, long timezoneOffsetSeconds, ConnectionInfo connectionInfo, AutoValueBytes autoValueBytes) {
        super(0);
        this.eventTimeMs = eventTimeMs;
        this.eventCode = num;
        this.complianceData = clientInfo;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = bArr;
        this.sourceExtensionJsonProto3 = str;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = connectionInfo;
        this.experimentIds = autoValueBytes;
    }

    @Override
    public final long getEventMillis() {
        return this.eventTimeMs;
    }

    @Override
    public final Integer getCode() {
        return this.eventCode;
    }

    @Override
    public final OverrideConfig getClientInfo() {
        return this.complianceData;
    }

    @Override
    public final long getUptimeMillis() {
        return this.eventUptimeMs;
    }

    @Override
    public final byte[] getPayload() {
        // Returns the stored array itself; changing its bytes changes what equals and hashCode
        // later report for this event.
        return this.sourceExtension;
    }

    @Override
    public final String getSourceName() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffset() {
        return this.timezoneOffsetSeconds;
    }

    @Override
    public final AutoValueBytes getNetworkConnectionInfo() {
        return this.experimentIds;
    }

    @Override
    public final ConnectionInfo getLogSource() {
        return this.networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        byte[] bArr;
        if (obj == this) {
            return true;
        }
        // Any NetworkRequest can match, not only LogEventData. The fields are checked in order,
        // and the first mismatch falls through to the final false.
        if (obj instanceof NetworkRequest) {
            NetworkRequest other = (NetworkRequest) obj;
            if (this.eventTimeMs == other.getEventMillis()) {
                Integer num = this.eventCode;
                // Nullable fields match when both are null or when equals holds; a null on one
                // side only is a mismatch.
                if (num != null ? num.equals(other.getCode()) : other.getCode() == null) {
                    OverrideConfig clientInfo = this.complianceData;
                    if (clientInfo != null ? clientInfo.equals(other.getClientInfo()) : other.getClientInfo() == null) {
                        if (this.eventUptimeMs == other.getUptimeMillis()) {
                            // For another LogEventData the field is read directly instead of
                            // through getPayload; both give the same stored array.
                            if (other instanceof LogEventData) {
                                bArr = ((LogEventData) other).sourceExtension;
                            } else {
                                bArr = other.getPayload();
                            }
                            // Arrays.equals compares contents, so two distinct arrays with the
                            // same bytes match, and two null arrays also match.
                            if (Arrays.equals(this.sourceExtension, bArr)) {
                                String str = this.sourceExtensionJsonProto3;
                                if (str != null ? str.equals(other.getSourceName()) : other.getSourceName() == null) {
                                    if (this.timezoneOffsetSeconds == other.getTimezoneOffset()) {
                                        ConnectionInfo connectionInfo = this.networkConnectionInfo;
                                        if (connectionInfo != null ? connectionInfo.equals(other.getLogSource()) : other.getLogSource() == null) {
                                            AutoValueBytes autoValueBytes = this.experimentIds;
                                            // experimentIds is compared with
                                            // getNetworkConnectionInfo, which this class maps to
                                            // that same field, so comparing two LogEventData
                                            // instances stays symmetric.
                                            if (autoValueBytes == null) {
                                                if (other.getNetworkConnectionInfo() == null) {
                                                    return true;
                                                }
                                            } else if (autoValueBytes.equals(other.getNetworkConnectionInfo())) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long eventTime = this.eventTimeMs;
        // Each step XORs in a field's hash and multiplies by 1000003, and each long folds its high
        // 32 bits onto its low 32 bits. For example, eventTimeMs 1 gives (1 ^ 1000003) = 1000002,
        // times 1000003; int overflow simply wraps.
        int i = (((int) (eventTime ^ (eventTime >>> 32))) ^ 1000003) * 1000003;
        Integer num = this.eventCode;
        // Null fields contribute 0, matching equals, which treats two nulls as equal.
        int i2 = 0;
        int hashCode = (i ^ (num == null ? 0 : num.hashCode())) * 1000003;
        OverrideConfig clientInfo = this.complianceData;
        int hashCode2 = (hashCode ^ (clientInfo == null ? 0 : clientInfo.hashCode())) * 1000003;
        long uptime = this.eventUptimeMs;
        // Arrays.hashCode hashes the array contents, which agrees with equals using Arrays.equals.
        int hashCode3 = (((hashCode2 ^ ((int) (uptime ^ (uptime >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String str = this.sourceExtensionJsonProto3;
        int hashCode4 = (hashCode3 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        long timezoneOffset = this.timezoneOffsetSeconds;
        int i3 = (hashCode4 ^ ((int) (timezoneOffset ^ (timezoneOffset >>> 32)))) * 1000003;
        ConnectionInfo connectionInfo = this.networkConnectionInfo;
        int hashCode5 = (i3 ^ (connectionInfo == null ? 0 : connectionInfo.hashCode())) * 1000003;
        AutoValueBytes autoValueBytes = this.experimentIds;
        if (autoValueBytes != null) {
            i2 = autoValueBytes.hashCode();
        }
        // Every field that equals compares feeds into the hash, so two equal LogEventData
        // instances hash alike.
        return hashCode5 ^ i2;
    }

    @Override
    public final String toString() {
        // Prints field names rather than getter names, and shows the payload bytes through
        // Arrays.toString instead of the array identity.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }
}
