/*
 * Immutable set of five event-store limits with value semantics. equals, hashCode and toString
 * each cover all five fields, so two configs built from the same arguments compare equal and hash
 * alike.
 */
package ir.tapsell.plus;

public final class EventStoreConfig extends AbstractEventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * The argument order differs from the field order: loadBatchSize and the timeout come before
     * the two long values, so callers pass the batch size first and the storage size third.
     */
    public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, long maxStorageSizeInBytes, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }


    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            return true;
        }
        // Any AbstractEventStoreConfig passes this type check and is then compared field by field,
        // with exact equality on the long values.
        if (obj instanceof AbstractEventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) ((AbstractEventStoreConfig) obj);
            if (this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow) {
                result = true;
                return result;
            }
        }
        result = false;
        return result;
    }

    public final int hashCode() {
        long storageSize = this.maxStorageSizeInBytes;
        // Each long is folded into an int by XOR-ing its high and low halves. For 10485760, which
        // fits in 32 bits, the high half is zero and the fold returns 10485760 unchanged.
        int hash = ((int) (storageSize ^ (storageSize >>> 32))) ^ 1000003;
        int loadBatchSize1 = this.loadBatchSize;
        // Each step multiplies the running hash by 1000003 and XORs in the next field, so the
        // order of the fields changes the result.
        int partialHash = ((hash * 1000003) ^ loadBatchSize1) * 1000003;
        int criticalSectionEnterTimeoutMs1 = this.criticalSectionEnterTimeoutMs;
        long cleanUpAge = this.eventCleanUpAge;
        int eventCleanUpAge1 = (int) (cleanUpAge ^ (cleanUpAge >>> 32));
        return this.maxBlobByteSizePerRow ^ (((partialHash ^ criticalSectionEnterTimeoutMs1) * 1000003) ^ eventCleanUpAge1) * 1000003;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        sb.append(this.maxBlobByteSizePerRow);
        sb.append("}");
        return sb.toString();
    }
}
