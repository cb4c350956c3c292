/*
 * Declares a getter for a SourceHandle that may be null.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public interface SourceProvider {
   @Nullable
   SourceHandle getSource();
}
