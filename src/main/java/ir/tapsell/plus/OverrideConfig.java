/*
 * Describes an AutoValue config holding an optional primary data object and an optional override
 * type. It is created through the abstract Builder, which builder() returns as an
 * OverrideConfigBuilder. OverrideType ties each constant to an integer and looks constants up by
 * that integer through a static SparseArray.
 */
package ir.tapsell.plus;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OverrideConfig {

    public OverrideConfig() {
    }

    public OverrideConfig(int i) {
    }

    public enum OverrideType {
        NOT_SET(0),
        EVENT_OVERRIDE(5);
        
        private static final SparseArray<OverrideType> valueMap = new SparseArray<>();
        private final int value;

        static {
            // The table is filled in the static block, which runs after the enum constants exist,
            // so forNumber sees both entries.
            valueMap.put(0, NOT_SET);
            valueMap.put(5, EVENT_OVERRIDE);
        }

        private OverrideType(int i) {
            this.value = i;
        }

        @Nullable
        public static OverrideType forNumber(int i) {
            // Numbers not in the table give null: forNumber(5) returns EVENT_OVERRIDE, while
            // forNumber(1) returns null.
            return valueMap.get(i);
        }

        public int getValue() {
            return this.value;
        }
    }

    @NonNull
    public static Builder builder() {
        return new OverrideConfigBuilder();
    }

    @Nullable
    public abstract PrimaryData getPrimary();

    @Nullable
    public abstract OverrideType getSecondary();

    @AutoValue.Builder
    public static abstract class Builder {
        public Builder() {
        }

        @NonNull
        public abstract OverrideConfig build();

        @NonNull
        public abstract Builder setPrimary(@Nullable PrimaryData primaryData);

        @NonNull
        public abstract Builder setSecondary(@Nullable OverrideType overrideType);

        public Builder(int i) {
        }
    }
}
