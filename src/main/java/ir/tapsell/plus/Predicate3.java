package ir.tapsell.plus;

import androidx.annotation.NonNull;

/**
 * A predicate over non-null values.
 *
 */
@SdkVisible
public interface Predicate3 <T> {
  @SdkVisible
  boolean apply(@NonNull T value);
}
