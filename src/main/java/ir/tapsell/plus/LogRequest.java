/*
 * Immutable value object for one log upload request. It holds two timestamps, client info, a log
 * source given both as a number and as a name, the event list and a privacy context. equals and
 * hashCode cover all seven fields and allow null in every object field. equals accepts any
 * LogRequestBase and reads the other side through its getters, so it can match an instance of
 * another subclass.
 */
package ir.tapsell.plus;

import java.util.List;

public final class LogRequest extends LogRequestBase {
    /**
     * This is a raw List, so equality depends on the equals of whatever elements it holds.
     */
    public final List logEvents;
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final Integer logSource;
    public final ClientInfo clientInfo;
    public final String logSourceName;
    public final PrivacyContext privacyContext;

    public LogRequest(long j, long j2, ClientInfo clientInfo, Integer num, String str, List list, PrivacyContext privacyContext) {
        super(0);
        this.requestTimeMs = j;
        this.requestUptimeMs = j2;
        this.clientInfo = clientInfo;
        this.logSource = num;
        this.logSourceName = str;
        this.logEvents = list;
        this.privacyContext = privacyContext;
    }

    public final boolean equals(Object obj) {
        ClientInfo clientInfo;
        Integer num;
        String str;
        List list;
        // A reference to this same object returns true at once; any mismatch below falls through
        // to the final false.
        if (obj != this) {
            if (obj instanceof LogRequestBase) {
                LogRequestBase logRequestBase = (LogRequestBase) obj;
                // A nullable field matches only when both sides are null, or when this side's
                // equals accepts the other side's value; the long timestamps compare by value.
                if (this.requestTimeMs == logRequestBase.getRequestTimeMs() && this.requestUptimeMs == logRequestBase.getRequestUptimeMs() && ((clientInfo = this.clientInfo) != null ? clientInfo.equals(logRequestBase.getClientInfo()) : logRequestBase.getClientInfo() == null) && ((num = this.logSource) != null ? num.equals(logRequestBase.getLogSource()) : logRequestBase.getLogSource() == null) && ((str = this.logSourceName) != null ? str.equals(logRequestBase.getLogSourceName()) : logRequestBase.getLogSourceName() == null) && ((list = this.logEvents) != null ? list.equals(logRequestBase.getLogEvents()) : logRequestBase.getLogEvents() == null)) {
                    PrivacyContext privacyContext = this.privacyContext;
                    // privacyContext is checked last, outside the long condition, with the same
                    // null rule as the other fields.
                    if (privacyContext == null) {
                        if (logRequestBase.getPrivacyContext() == null) {
                            return true;
                        }
                    } else if (privacyContext.equals(logRequestBase.getPrivacyContext())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        ClientInfo clientInfo = this.clientInfo;
        int i = 0;
        // Each long is folded to an int by XORing its high and low halves. Each field is then
        // XORed into the running value, which is multiplied by 1000003, and a null field adds 0.
        // For example, a requestTimeMs of 1 folds to 1, so the first term is 1 ^ 1000003 =
        // 1000002.
        int hashCode = (((((((int) (j ^ (j >>> 32)) ^ 1000003) * 1000003 ^ (int) (j2 ^ (j2 >>> 32))) * 1000003
                ^ (clientInfo == null ? 0 : clientInfo.hashCode())) * 1000003
                ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003
                ^ (this.logSourceName == null ? 0 : this.logSourceName.hashCode())) * 1000003
                ^ (this.logEvents == null ? 0 : this.logEvents.hashCode())) * 1000003;
        PrivacyContext privacyContext = this.privacyContext;
        // privacyContext is XORed in after the last multiply, so it enters the hash unscaled.
        if (privacyContext != null) {
            i = privacyContext.hashCode();
        }
        return hashCode ^ i;
    }

    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + "" + this.privacyContext + "}";
    }

    @Override // ir.tapsell.plus.LogRequestBase
    public final PrivacyContext getPrivacyContext() {
        return this.privacyContext;
    }

    @Override // ir.tapsell.plus.LogRequestBase
    public final ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Override // ir.tapsell.plus.LogRequestBase
    public final Integer getLogSource() {
        return this.logSource;
    }

    @Override // ir.tapsell.plus.LogRequestBase
    public final String getLogSourceName() {
        return this.logSourceName;
    }

    @Override // ir.tapsell.plus.LogRequestBase
    public final List getLogEvents() {
        return this.logEvents;
    }

    @Override // ir.tapsell.plus.LogRequestBase
    public final long getRequestTimeMs() {
        return this.requestTimeMs;
    }

    @Override // ir.tapsell.plus.LogRequestBase
    public final long getRequestUptimeMs() {
        return this.requestUptimeMs;
    }
}
