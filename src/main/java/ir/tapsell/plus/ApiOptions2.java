/*
 * Holds one optional API name as an immutable options value, made through Builder and turned into
 * a Bundle when it is passed on. Equality and hashing depend only on that name, so two instances
 * built with the same name are equal.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

@SdkInternal
public final class ApiOptions2 implements ApiSpec.Options.NotRequired {
    @NonNull
    public static final ApiOptions2 DEFAULT = new Builder().build();

    public final String apiName;

    public ApiOptions2(String apiName) {
        this.apiName = apiName;
    }

    @NonNull
    @SdkInternal
    public static Builder builder() {
        return new Builder();
    }

    // Puts the API name, when set, under the "api" key.
    @NonNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiOptions2)) {
            return false;
        }
        ApiOptions2 other = (ApiOptions2) obj;
        return EqualityUtils.equal(apiName, other.apiName);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array so the hash depends on apiName alone, the same field equals
        // compares.
        return Arrays.hashCode(new Object[] {apiName});
    }

    @SdkInternal
    public static final class Builder {
        public String apiName;

        @NonNull
        @SdkInternal
        @Fluent
        public final Builder setApi(@Nullable String apiName) {
            // Passing null clears a name set earlier, and build then leaves out the "api" key.
            this.apiName = apiName;
            return this;
        }

        @NonNull
        @SdkInternal
        public final ApiOptions2 build() {
            return new ApiOptions2(apiName);
        }
    }
}
