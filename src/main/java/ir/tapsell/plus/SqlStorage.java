/*
 * Abstract, closeable store for EventRecord data: subclasses supply insertion, querying, counting,
 * removal, keyed entries, expiry checks and clearing, while the base only keeps a JsonCodec set
 * through setStore.
 */
package ir.tapsell.plus;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.util.Collection;
import java.util.List;

public abstract class SqlStorage implements Closeable {
    /**
     * Null until setStore runs; no constructor assigns it.
     */
    public JsonCodec store;

    public SqlStorage() {
    }

    /**
     * The int is ignored; same as the no-argument constructor.
     */
    public SqlStorage(int i) {
    }

    public static class StorageException extends Exception {
        public StorageException(String message) {
            super(message);
        }

        public StorageException(String message, Throwable cause) {
            super(message, cause);
        }

        public StorageException(String message, Throwable cause, int i) {
            super(message, cause);
        }
    }

    public abstract void clearAll();

    /**
     * Annotations require non-null key, exclude and out and a fetchSize of at least 0; the String
     * result may be null.
     */
    @Nullable
    public abstract String queryNext(@NonNull String key, @NonNull Collection<String> exclude, @IntRange(from = 0) int fetchSize, @NonNull List<EventRecord> out);

    /**
     * encodingScheme is annotated to 1 or 2; this is the only abstract method declaring the
     * checked StorageException.
     */
    public abstract long insertRecord(@NonNull EventRecord record, @NonNull String payload, @IntRange(from = 1, to = 2) int encodingScheme) throws StorageException;

    public abstract void removeEntry(String key);

    public abstract int countMatching(@NonNull String key);

    public abstract void putEntry(@NonNull String exceptionKey, @NonNull String key);

    public abstract boolean isExpired(long enqueuedTimestamp);

    public final void setStore(@NonNull JsonCodec store) {
        this.store = store;
    }
}
