/*
 * AutoValue value type holding nullable payload and checksum byte arrays. builder() returns a
 * BuilderImpl.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

// A simple AutoValue class, which includes mutable byte arrays and a builder.
@AutoValue
public abstract class AutoValueBytes {

  public AutoValueBytes() {}

  public abstract @Nullable byte[] getPayload();

  public abstract @Nullable byte[] getChecksum();

  @NonNull
  public static Builder builder() {
    return new BuilderImpl();
  }

  /**
   * Ignores its int argument and behaves like the no-argument constructor, as does the int
   * constructor of Builder.
   */
  public AutoValueBytes(int i) {}

  /** Builder class. */
  @AutoValue.Builder
  public abstract static class Builder {

    public Builder() {}

    @NonNull
    public abstract Builder setPayload(@Nullable byte[] id);

    @NonNull
    public abstract Builder setChecksum(@Nullable byte[] id);

    @NonNull
    public abstract AutoValueBytes build();

    public Builder(int i) {}
  }
}
