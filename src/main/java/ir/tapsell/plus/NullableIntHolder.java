/*
 * An AutoValue type holding one Integer that may be null, created through builder(), then
 * setValue, which also accepts null, then build.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NullableIntHolder {
    public NullableIntHolder() {}

    @NonNull
    public static Builder builder() {
        return new NullableIntHolderBuilderImpl();
    }

    /**
     * Returns null when the value was set to null.
     */
    @Nullable
    public abstract Integer getValue();

    public NullableIntHolder(int i) {}

    @AutoValue.Builder
    public abstract static class Builder {
        public Builder() {}

        @NonNull
        public abstract NullableIntHolder build();

        @NonNull
        public abstract Builder setValue(@Nullable Integer value);

        public Builder(int i) {}
    }
}
