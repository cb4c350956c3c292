/*
 * Holds one immutable event. It stores a transport name, an optional code, an encoded payload,
 * wall-clock and uptime milliseconds, a metadata map, an optional product id, a pseudonymous id
 * and two experiment-id byte arrays. Accessors hand back the stored fields directly, so the arrays
 * they return are the record's own. equals compares against any EventBase through its accessors.
 * It checks code, productId and pseudonymousId with null-aware tests and compares the arrays by
 * content. hashCode mixes the same fields so that equal records hash alike.
 */
package ir.tapsell.plus;

import java.util.Arrays;
import java.util.Map;

public final class EventRecord extends EventBase {
    /**
     * transportName, encodedPayload and autoMetadata are dereferenced without null checks in
     * equals and hashCode, so they must be non-null. code, productId, pseudonymousId and both
     * arrays may be null.
     */
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    public EventRecord(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, Map autoMetadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        super(0);
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }

    @Override
    public final String getTransportName() {
        return this.transportName;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final EncodedPayload getEncodedPayload() {
        return this.encodedPayload;
    }

    @Override
    public final long getEventMillis() {
        return this.eventMillis;
    }

    @Override
    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    @Override
    public final Map getAutoMetadata() {
        return this.autoMetadata;
    }

    @Override
    public final Integer getProductId() {
        return this.productId;
    }

    @Override
    public final String getPseudonymousId() {
        return this.pseudonymousId;
    }

    @Override
    public final byte[] getExperimentIdsClear() {
        // Returns the stored array itself, so a caller changing it also changes this record's
        // equality and hash.
        return this.experimentIdsClear;
    }

    @Override
    public final byte[] getExperimentIdsEncrypted() {
        return this.experimentIdsEncrypted;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EventBase, so a record can equal another implementation with the same field
        // values.
        if (!(o instanceof EventBase)) {
            return false;
        }
        EventBase other = (EventBase) o;
        if (!this.transportName.equals(other.getTransportName())) {
            return false;
        }
        // A null code matches only a null code on the other side.
        if (!(this.code == null ? other.getCode() == null : this.code.equals(other.getCode()))) {
            return false;
        }
        if (!this.encodedPayload.equals(other.getEncodedPayload())) {
            return false;
        }
        // Both timestamps must match exactly.
        if (this.eventMillis != other.getEventMillis() || this.uptimeMillis != other.getUptimeMillis()) {
            return false;
        }
        if (!this.autoMetadata.equals(other.getAutoMetadata())) {
            return false;
        }
        if (!(this.productId == null ? other.getProductId() == null : this.productId.equals(other.getProductId()))) {
            return false;
        }
        if (!(this.pseudonymousId == null ? other.getPseudonymousId() == null : this.pseudonymousId.equals(other.getPseudonymousId()))) {
            return false;
        }
        // Read the arrays directly when possible to avoid the accessor calls.
        boolean sameType = other instanceof EventRecord;
        byte[] otherClear = sameType ? ((EventRecord) other).experimentIdsClear : other.getExperimentIdsClear();
        if (!Arrays.equals(this.experimentIdsClear, otherClear)) {
            return false;
        }
        byte[] otherEncrypted = sameType ? ((EventRecord) other).experimentIdsEncrypted : other.getExperimentIdsEncrypted();
        // Arrays.equals treats two null arrays as equal and otherwise compares contents element by
        // element.
        return Arrays.equals(this.experimentIdsEncrypted, otherEncrypted);
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003, with
        // int overflow wrapping. For transportName "a" (hash 97), the first step gives 97 ^
        // 1000003 = 999970 before multiplying.
        int value = (this.transportName.hashCode() ^ 1000003) * 1000003;
        value = (value ^ (this.code == null ? 0 : this.code.hashCode())) * 1000003;
        value = (value ^ this.encodedPayload.hashCode()) * 1000003;
        // XORing the long with its upper half, shifted down, lets both halves affect the hash. For
        // example, 2^32 becomes (int)(2^32 ^ 1) = 1.
        value = (value ^ (int) (this.eventMillis ^ this.eventMillis >>> 32)) * 1000003;
        value = (value ^ (int) (this.uptimeMillis ^ this.uptimeMillis >>> 32)) * 1000003;
        value = (value ^ this.autoMetadata.hashCode()) * 1000003;
        value = (value ^ (this.productId == null ? 0 : this.productId.hashCode())) * 1000003;
        value = (value ^ (this.pseudonymousId == null ? 0 : this.pseudonymousId.hashCode())) * 1000003;
        // Arrays.hashCode is content-based and gives 0 for null, which matches the content
        // comparison in equals.
        value = (value ^ Arrays.hashCode(this.experimentIdsClear)) * 1000003;
        return value ^ Arrays.hashCode(this.experimentIdsEncrypted);
    }

    @Override
    public final String toString() {
        // Arrays.toString renders the contents, or "null", rather than the array's identity.
        String i = Arrays.toString(this.experimentIdsClear);
        String i2 = Arrays.toString(this.experimentIdsEncrypted);
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.append("EventInternal{transportName=").append(this.transportName).append(", code=").append(this.code).append(", encodedPayload=").append(this.encodedPayload).append(", eventMillis=").append(this.eventMillis).append(", uptimeMillis=").append(this.uptimeMillis).append(", autoMetadata=").append(this.autoMetadata).append(", productId=").append(this.productId).append(", pseudonymousId=").append(this.pseudonymousId).append(", experimentIdsClear=").append(i).append(", experimentIdsEncrypted=").append(i2).append("}").toString();
    }
}
