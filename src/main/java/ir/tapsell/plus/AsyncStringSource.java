/*
 * Contract for any source that produces a string asynchronously as a Play services Task.
 */
package ir.tapsell.plus;

import com.google.android.gms.tasks.Task;

public interface AsyncStringSource {
  Task<String> getStringAsync();
}
